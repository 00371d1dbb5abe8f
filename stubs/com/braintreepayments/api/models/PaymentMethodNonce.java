// Stand-in for Braintree's payment method nonce (billing is not ours).
package com.braintreepayments.api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentMethodNonce implements Parcelable {
    private final String nonce;

    public PaymentMethodNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels only the nonce; the public class also carries a description, which this stub
        // lacks.
        dest.writeString(nonce);
    }

    public static final Creator<PaymentMethodNonce> CREATOR = new Creator<PaymentMethodNonce>() {
        @Override
        public PaymentMethodNonce createFromParcel(Parcel in) {
            return new PaymentMethodNonce(in.readString());
        }

        @Override
        public PaymentMethodNonce[] newArray(int size) {
            return new PaymentMethodNonce[size];
        }
    };
}
