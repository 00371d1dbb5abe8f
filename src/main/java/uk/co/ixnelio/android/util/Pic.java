/*
 * Loads remote images into ImageViews with Picasso at fixed sizes. Shipment photos are 70dp
 * square, center-cropped and drawn as a circle with a primary-colour border. Status icons are 40dp
 * square and center-cropped. A null or empty path clears the view's bitmap instead, so the view
 * does not keep its previous picture.
 */
package uk.co.ixnelio.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.util.picasso.BorderedCircleTransformation;

public final class Pic {

  public static void loadShipmentImage(ImageView imgPhoto, String imagePath) {

    if (!TextUtils.isEmpty(imagePath)) {

      Context context = imgPhoto.getContext();
      // The size is converted from dp to pixels because resize takes pixel dimensions.
      int imgSize = UtilScreen.dpToPixel(70);
      BorderedCircleTransformation t = new BorderedCircleTransformation(context.getResources().getColor(R.color.colorPrimary), 0);

      Picasso.with(context)
          .load(imagePath)
          .resize(imgSize, imgSize)
          .centerCrop()
          .transform(t)
          .into(imgPhoto);

    } else {
      imgPhoto.setImageBitmap(null);
    }
  }

  public static void loadStatusIcon(ImageView imgPhoto, String imagePath) {

    if (!TextUtils.isEmpty(imagePath)) {

      Context context = imgPhoto.getContext();
      int imgSize = UtilScreen.dpToPixel(40);

      Picasso.with(context)
          .load(imagePath)
          .resize(imgSize, imgSize)
          .centerCrop()
          .into(imgPhoto);

    } else {
      imgPhoto.setImageBitmap(null);
    }
  }
}
