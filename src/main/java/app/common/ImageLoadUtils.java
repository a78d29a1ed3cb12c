/*
 * Wraps Glide loads into ImageViews with fixed transforms: circle crops for avatars, centre crop
 * for plain images, and rounded corners with an empty-state picture for banner-like images.
 * Depending on the method, a null URL is either swapped for an empty string or makes the call
 * return without loading.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import transform.RoundedTransform;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.briteto.gamestore.R;

public class ImageLoadUtils {



    /**
     * 加载图片的工具方法
     * @param context 上下文
     * @param imageView 目标ImageView
     * @param url 图片URL
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        // Uses the default avatar as both the placeholder and the error image, with a circle crop
        // and full disk caching.
        loadImageWithPlaceholder(context, imageView, url, R.mipmap.ic_user_default_avatar);
    }
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int placeholderResId) {
        // 检查参数有效性
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }

        // 使用Glide加载图片
        com.bumptech.glide.Glide.with(context)
                .load(url != null ? url : "")  // 如果URL为null则传入空字符串
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(imageView);                // 设置到目标ImageView
    }

    // 简化版本 - 只需要传入图片URL
    public static void loadImageSimple(ImageView imageView, String url) {
        // Unlike loadImageWithPlaceholder, there is no placeholder, no error image and no
        // finishing-activity check; the context comes from the view.
        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(url != null ? url : "")
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    // 带圆角图片的工具方法
    public static void loadImageWithTransform(Context context, ImageView imageView, String url, int radius) {
        // A null URL or view returns without touching the view, so the view keeps whatever it
        // showed before.
        if (url == null) return;
        if (imageView == null) return;
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .transform(new RoundedTransform(context,radius));
        // CenterCrop runs before RoundedCorners, so corners are cut on the cropped image and line
        // up with the view's edges; radius is in pixels.
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .error(R.mipmap.bg_enpty_heng_xiao)
                .placeholder(R.mipmap.bg_enpty_heng_xiao)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius))
                .into(imageView);
    }

    // 带圆角图片的工具方法
    public static void loadImageWithCrop(Context context, ImageView imageView, String url, int radius) {
        if (url == null) return;
        if (imageView == null) return;
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .transform(new RoundedTransform(context,radius));
        // Without CenterCrop, the corners are rounded on the image at its loaded size rather than
        // on a crop that fills the view.
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .error(R.mipmap.bg_enpty_heng_xiao)
                .placeholder(R.mipmap.bg_enpty_heng_xiao)
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius))
                .into(imageView);
    }

    // 带圆角图片的工具方法
    public static void loadImageWithRadius(Context context, ImageView imageView, String url, int radius) {
        if (url == null) return;
        if (imageView == null) return;

        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .transform(new RoundedTransform(context,radius));
        // Loads the same way as loadImageWithCrop.
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .error(R.mipmap.bg_enpty_heng_xiao)
                .placeholder(R.mipmap.bg_enpty_heng_xiao)
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius))
                .into(imageView);
    }

    /** The url into the view, centre-cropped, with the view's own context. */
    public static void load(ImageView imageView, String url) {
        Glide.with(imageView)
                .load(url != null ? url : "")
                .apply(RequestOptions.centerCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, String url) {
        // The context comes from the view, then the default-avatar circle load applies.
        loadImage(imageView.getContext(), imageView, url);
    }

    public static void loadResource(ImageView imageView, int resId) {
        // Local resources load with no cache or transform options.
        Glide.with(imageView).load(resId).into(imageView);
    }

    /** A user's head picture, cut to a circle. */
    public static void setHead(Context context, ImageView imageView, String url) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        Glide.with(context)
                .load(url != null ? url : "")
                .apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
