/*
 * Shows a centered, non-cancelable dialog with one image, loaded through Glide from the item's
 * image URL and resized to the screen width less a fixed margin. Tapping the image closes the
 * dialog and reports the item through onSelected, while the close icon only closes it. Each
 * dismissal also reports onDismissed through the dismiss listener. When the context is null or a
 * finishing Activity, the constructor returns early and dialog stays null, which isDialogShowing
 * handles by returning false.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.bean.BusinessAccessRep;

import util.DensityUtil;
import util.ScreenUtil;
import com.briteto.gamestore.R;

public class PropDetailDialog {
    public CustomDialog dialog;
    public Context context;
    public BusinessAccessRep.DataBean.ListBean item = null;

    public ImageView imageView;

    public PropDetailDialog(Context context,BusinessAccessRep.DataBean.ListBean item,PropDetailListener listener) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if(((Activity)context).isFinishing()){
               return;
            }
        }
        this.context = context;
        this.item=item;
        dialog = new CustomDialog(context, R.style.CustomDialog, R.layout.dialog_prop_detail, -1, -2, 17);

        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        imageView=dialog.findViewById(R.id.image_view);
        imageView.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onSelected(item);
        });
        loadImage(item);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismissed();
            }
        });


        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The finishing check is repeated because setup, including starting the image load, runs
        // between the first check and this show call.
        if (!dialog.isShowing() && !(context instanceof Activity && ((Activity)context).isFinishing())) {
            dialog.show();
        }
    }

    public Boolean isDialogShowing(){
        if (dialog!=null&&dialog.isShowing()){
            return true;
        }
        return false;
    }

    public void loadImage(BusinessAccessRep.DataBean.ListBean item){
        // The image view's height is set only once the bitmap arrives, which can be after the
        // dialog is already showing.
        this.item=item;
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(item.getImg_url())
                .placeholder(R.drawable.ic_image_loading)
                .error(R.drawable.ic_empty_picture)
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {

                        // Scale the image to the screen width minus the side margins
                        float scal = (Float.valueOf(ScreenUtil.getScreenWidth())-DensityUtil.dp2px(56))/resource.getWidth();

                        // Height keeps the bitmap's aspect ratio at the scaled width: with 912 px
                        // available and a bitmap 456 px wide and 300 px tall, scal is 2.0 and
                        // height is 600.
                        int height=(int) (resource.getHeight()*scal);


                       StringBuilder _this=    new StringBuilder().append("").append(resource.getWidth()).append(",").append(",").append(resource.getHeight()).append(",,,scal=").append(scal).append("").append(height);

                        // The cast requires the image view's parent to be a FrameLayout, and the
                        // height is changed on the existing params object in place.
                        FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams)imageView.getLayoutParams();

                        layoutParams.height=height;

                        imageView.setImageBitmap(resource);

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    public interface PropDetailListener {
        void onSelected(BusinessAccessRep.DataBean.ListBean item);
        void onDismissed();
    }
}
