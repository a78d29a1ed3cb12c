/*
 * A plain dialog whose whole content is one ImageView showing the bitmap given to the constructor;
 * it has no buttons of its own.
 */
package com.belbevan.gamestore.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows the QR code to scan with WeChat for logging in.
 */
public class WxQrCodeDialog extends Dialog {
    public WxQrCodeDialog(Context context, Bitmap qrCode) {
        super(context);
        ImageView image = new ImageView(context);
        image.setImageBitmap(qrCode);
        setContentView(image);
    }
}
