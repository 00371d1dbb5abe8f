/*
 * Binds each view field of an AddressEditView to the child view with the matching resource id, and
 * later clears those fields again. bind looks up every id through the Finder in the given source,
 * casts the found view to the field's declared type and assigns it to the target, then returns an
 * InnerUnbinder that holds the target. Calling unbind on that object sets the same fields back to
 * null and drops its own reference, so a second call fails. createUnbinder is the point where a
 * subclass can supply its own InnerUnbinder.
 */
package uk.co.ixnelio.android.views;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;

/**
 * Butter Knife's ViewBinder contract for AddressEditView and its subclasses; the bound fields must
 * be visible to this package because they are assigned directly.
 */
public class AddressEditView$$ViewBinder<T extends AddressEditView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup but only returned once every field is set, so a
    // failed lookup leaves the caller with no unbinder and some fields already assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for each lookup; it only carries the found view from findRequiredView to
    // castView.
    View view;
    // The quoted description is used only in the error that is raised when the id is not found in
    // source, so it should match the field name.
    view = finder.findRequiredView(source, R.id.editTextName, "field 'editTextName'");
    // castView checks the view against the type of editTextName; a layout that gives this id to a
    // different widget type fails here, naming the field.
    target.editTextName = finder.castView(view, R.id.editTextName, "field 'editTextName'");
    view = finder.findRequiredView(source, R.id.inputLayoutName, "field 'inputLayoutName'");
    target.inputLayoutName = finder.castView(view, R.id.inputLayoutName, "field 'inputLayoutName'");
    view = finder.findRequiredView(source, R.id.editTextCompany, "field 'editTextCompany'");
    target.editTextCompany = finder.castView(view, R.id.editTextCompany, "field 'editTextCompany'");
    view = finder.findRequiredView(source, R.id.inputLayoutCompany, "field 'inputLayoutCompany'");
    target.inputLayoutCompany = finder.castView(view, R.id.inputLayoutCompany, "field 'inputLayoutCompany'");
    view = finder.findRequiredView(source, R.id.editTextPhone, "field 'editTextPhone'");
    target.editTextPhone = finder.castView(view, R.id.editTextPhone, "field 'editTextPhone'");
    view = finder.findRequiredView(source, R.id.inputLayoutPhone, "field 'inputLayoutPhone'");
    target.inputLayoutPhone = finder.castView(view, R.id.inputLayoutPhone, "field 'inputLayoutPhone'");
    // Containers and title views are bound like the inputs, so every id in this list must exist in
    // the inflated layout even if the view is hidden.
    view = finder.findRequiredView(source, R.id.containerRecipient, "field 'containerRecipient'");
    target.containerRecipient = finder.castView(view, R.id.containerRecipient, "field 'containerRecipient'");
    view = finder.findRequiredView(source, R.id.txtTitleShippingAddress, "field 'txtTitleShippingAddress'");
    target.txtTitleShippingAddress = finder.castView(view, R.id.txtTitleShippingAddress, "field 'txtTitleShippingAddress'");
    view = finder.findRequiredView(source, R.id.editTextAddress1, "field 'editTextAddress1'");
    target.editTextAddress1 = finder.castView(view, R.id.editTextAddress1, "field 'editTextAddress1'");
    view = finder.findRequiredView(source, R.id.inputLayoutAddress1, "field 'inputLayoutAddress1'");
    target.inputLayoutAddress1 = finder.castView(view, R.id.inputLayoutAddress1, "field 'inputLayoutAddress1'");
    view = finder.findRequiredView(source, R.id.editTextAddress2, "field 'editTextAddress2'");
    target.editTextAddress2 = finder.castView(view, R.id.editTextAddress2, "field 'editTextAddress2'");
    view = finder.findRequiredView(source, R.id.inputLayoutAddress2, "field 'inputLayoutAddress2'");
    target.inputLayoutAddress2 = finder.castView(view, R.id.inputLayoutAddress2, "field 'inputLayoutAddress2'");
    view = finder.findRequiredView(source, R.id.editTextCity, "field 'editTextCity'");
    target.editTextCity = finder.castView(view, R.id.editTextCity, "field 'editTextCity'");
    view = finder.findRequiredView(source, R.id.inputLayoutCity, "field 'inputLayoutCity'");
    target.inputLayoutCity = finder.castView(view, R.id.inputLayoutCity, "field 'inputLayoutCity'");
    view = finder.findRequiredView(source, R.id.editTextAreaName, "field 'editTextAreaName'");
    target.editTextAreaName = finder.castView(view, R.id.editTextAreaName, "field 'editTextAreaName'");
    view = finder.findRequiredView(source, R.id.inputLayoutAreaName, "field 'inputLayoutAreaName'");
    target.inputLayoutAreaName = finder.castView(view, R.id.inputLayoutAreaName, "field 'inputLayoutAreaName'");
    view = finder.findRequiredView(source, R.id.editTextAreaCode, "field 'editTextAreaCode'");
    target.editTextAreaCode = finder.castView(view, R.id.editTextAreaCode, "field 'editTextAreaCode'");
    view = finder.findRequiredView(source, R.id.inputLayoutAreaCode, "field 'inputLayoutAreaCode'");
    target.inputLayoutAreaCode = finder.castView(view, R.id.inputLayoutAreaCode, "field 'inputLayoutAreaCode'");
    view = finder.findRequiredView(source, R.id.editTextCountry, "field 'editTextCountry'");
    target.editTextCountry = finder.castView(view, R.id.editTextCountry, "field 'editTextCountry'");
    view = finder.findRequiredView(source, R.id.inputLayoutCountry, "field 'inputLayoutCountry'");
    target.inputLayoutCountry = finder.castView(view, R.id.inputLayoutCountry, "field 'inputLayoutCountry'");
    view = finder.findRequiredView(source, R.id.containerShippingAddress, "field 'containerShippingAddress'");
    target.containerShippingAddress = finder.castView(view, R.id.containerShippingAddress, "field 'containerShippingAddress'");
    // The instructions field has no matching input layout bound here, unlike the other edit texts.
    view = finder.findRequiredView(source, R.id.editTextInstructions, "field 'editTextInstructions'");
    target.editTextInstructions = finder.castView(view, R.id.editTextInstructions, "field 'editTextInstructions'");
    view = finder.findRequiredView(source, R.id.containerNote, "field 'containerNote'");
    target.containerNote = finder.castView(view, R.id.containerNote, "field 'containerNote'");
    view = finder.findRequiredView(source, R.id.txtTitlePerson, "field 'txtTitlePerson'");
    target.txtTitlePerson = finder.castView(view, R.id.txtTitlePerson, "field 'txtTitlePerson'");
    view = finder.findRequiredView(source, R.id.txtTitleNote, "field 'txtTitleNote'");
    target.txtTitleNote = finder.castView(view, R.id.txtTitleNote, "field 'txtTitleNote'");
    return unbinder;
  }

  /**
   * Overridable factory; a subclass returning its own InnerUnbinder can clear extra fields by
   * overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind is called; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends AddressEditView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that the null check and the clearing of the reference always wrap the field reset,
     * whatever a subclass does in unbind(T).
     */
    @Override public final void unbind() {
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are reset before the reference is dropped, because unbind(T) needs the target.
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns; adding a view to bind means adding it here
     * too, or the view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.editTextName = null;
      target.inputLayoutName = null;
      target.editTextCompany = null;
      target.inputLayoutCompany = null;
      target.editTextPhone = null;
      target.inputLayoutPhone = null;
      target.containerRecipient = null;
      target.txtTitleShippingAddress = null;
      target.editTextAddress1 = null;
      target.inputLayoutAddress1 = null;
      target.editTextAddress2 = null;
      target.inputLayoutAddress2 = null;
      target.editTextCity = null;
      target.inputLayoutCity = null;
      target.editTextAreaName = null;
      target.inputLayoutAreaName = null;
      target.editTextAreaCode = null;
      target.inputLayoutAreaCode = null;
      target.editTextCountry = null;
      target.inputLayoutCountry = null;
      target.containerShippingAddress = null;
      target.editTextInstructions = null;
      target.containerNote = null;
      target.txtTitlePerson = null;
      target.txtTitleNote = null;
    }
  }
}
