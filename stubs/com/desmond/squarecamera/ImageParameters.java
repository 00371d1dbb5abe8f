// Stand-in for SquareCamera (com.desmond.squarecamera): the camera's view settings handed on with a picture.
package com.desmond.squarecamera;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageParameters implements Parcelable {

    public static final Creator<ImageParameters> CREATOR = new Creator<ImageParameters>() {
        @Override
        public ImageParameters createFromParcel(Parcel in) {
            return new ImageParameters();
        }

        @Override
        public ImageParameters[] newArray(int size) {
            return new ImageParameters[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, since this stub holds no view settings, while the library's class parcels
     * its fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
