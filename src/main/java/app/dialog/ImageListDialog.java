/*
 * Shows a full-screen vertical list of images as soon as it is constructed, and reports the picked
 * image and the dialog's dismissal through ImageCallback. The adapter's click handler and the
 * close icon both close the dialog through dismiss, so every closing path ends in the single
 * dismiss listener set below.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.MultImgAdapter;
import com.briteto.gamestore.bean.MultImgRep;

import java.util.List;

public class ImageListDialog {

    public CustomDialog dialog;

    public interface ImageCallback {
        void onImageSelected(MultImgRep.DataBean.ImgBean img);

        void onDismiss();
    }

    public ImageListDialog(Context context, List<MultImgRep.DataBean.ImgBean> imgList, ImageCallback callback) {
        dialog = new CustomDialog(context,
                R.style.CustomDialog,
                R.layout.dialog_multi_img,
                -1,
                -1,
                17);

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerViewMultImages);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MultImgAdapter adapter = new MultImgAdapter(R.layout.item_multi_img, imgList, new MultImgAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(MultImgRep.DataBean.ImgBean imgBean) {
                // Picking an image dismisses the dialog, so onDismiss fires as well as
                // onImageSelected.
                dialog.dismiss();
                callback.onImageSelected(imgBean);
            }
        },false);
        recyclerView.setAdapter(adapter);

        // The close icon only dismisses; the caller hears about it through onDismiss, not through
        // a separate callback.
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onDismiss();
            }
        });

        // Back and outside taps are disabled, leaving an image pick or the close icon as the ways
        // to leave.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!dialog.isShowing()) dialog.show();
    }


    /**
     * False when the dialog is null or hidden; the result is a boxed Boolean but is never null.
     */
    public Boolean  isDialogShowing() {
        if(dialog!=null&&dialog.isShowing()){
            return true;
        }
        return false;
    }
}
