package uk.co.ixnelio.android.views;

final class AddressEditViewLambda23 implements AddressEditView.NoteFieldListener {

    AddressEditViewLambda23() {
    }

    @Override
    public void onNoteChanged(String str) {
        AddressEditView._lambda$static$129(str);
    }
}
