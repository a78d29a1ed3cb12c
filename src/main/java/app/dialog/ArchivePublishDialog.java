/*
 * Shows a non-cancelable form for publishing an archive with a title, a description and a price
 * picked from a four-column grid. Picking a fixed price stores its number in selectedPrice;
 * picking the last option instead asks the listener for a custom amount, which comes back through
 * updateCustomPrice. The confirm button checks the fields in order. Once all pass, it hands the
 * entered text, the price and the forever_gift object to onSubmit and then closes.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ToastUtils;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.UpdateFilePriceVerticalAdapter;
import com.briteto.gamestore.bean.ArcListNewResposne;
import com.briteto.gamestore.bean.BaseListBean;

import java.util.ArrayList;
import java.util.List;

public class ArchivePublishDialog {
    
        public CustomDialog dialog;
        /**
         * The last entry must stay the custom-amount option, because the selection handler treats
         * position 4 as that entry and updateCustomPrice renames the final item.
         */
        public String[] priceOptions = {"10鲸钻", "30鲸钻", "50鲸钻", "100鲸钻", "其他金额"};
        public List<BaseListBean> items;
        /**
         * Holds the price without the 鲸钻 suffix, for example "30" for "30鲸钻". It stays empty until
         * a price is chosen, and while empty it blocks submit.
         */
        public String selectedPrice = "";
        public UpdateFilePriceVerticalAdapter adapter;

        /**
         * forever_gift 永久礼包，提交时原样传回
         */
        public ArchivePublishDialog(Context context,PublishListener listener,ArcListNewResposne.DataBean.ForeverListBean forever_gift) {

            dialog = new CustomDialog(context, R.style.MyDialog, R.layout.dialog_archive_publish, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            EditText et_title = dialog.findViewById(R.id.et_title);
            EditText et_desc = dialog.findViewById(R.id.et_desc);
            RecyclerView re_zc_money=dialog.findViewById(R.id.re_zc_money);
            items = createItems();
            re_zc_money.setLayoutManager(new GridLayoutManager(context, 4));
            adapter = new UpdateFilePriceVerticalAdapter(R.layout.list_update_file_select_money,items, new UpdateFilePriceVerticalAdapter.SelectListener() {
                @Override
                public void onItemSelected(BaseListBean item, int position) {
                    // Clears every entry before marking the tapped one, so the grid behaves as a
                    // single selection.
                    for (BaseListBean listBean : items) {
                        listBean.setSel(false);
                    }
                    item.setSel(true);
                    // Position 4 leaves selectedPrice unchanged here; it is replaced only when
                    // updateCustomPrice is called with the amount.
                    if(position==4){
                        listener.onOtherAmount();
                    }else{
                        selectedPrice = item.getName().replace("鲸钻","");
                    }

                    adapter.notifyDataSetChanged();
                }
            });

            re_zc_money.setAdapter(adapter);

            LinearLayout btnCancel = dialog.findViewById(R.id.ll_cancel);
            LinearLayout btnConfirm = dialog.findViewById(R.id.ll_confirm);

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks run in this order and stop at the first failure, so only one toast
                    // shows. Lengths are measured after trimming, so "  abcd  " counts as 4
                    // characters and is rejected.
                    if(et_title.getText().toString().trim().equals("")){
                        ToastUtils.show(context,"请输入标题");
                    }else if(et_title.getText().toString().trim().length()<5){
                        ToastUtils.show(context, "标题不能少于5个字");
                    }else if(et_desc.getText().toString().trim().equals("")) {
                        ToastUtils.show(context, "请输入介绍");
                    }else if(et_desc.getText().toString().trim().length()>250){
                        ToastUtils.show(context, "存档介绍不能大于250个字");
                    }else if(selectedPrice.equals("")){
                        ToastUtils.show(context, "请选择存档价格");
                    }else{
                        // The untrimmed text is passed on, even though the checks above used the
                        // trimmed form.
                        listener.onSubmit(et_title.getText().toString(),
                        et_desc.getText().toString(),
                                selectedPrice,forever_gift);

                        dialog.dismiss();
                    }

                }
            });

            // Back presses and outside taps are ignored, so only cancel or a successful confirm
            // closes the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        public interface PublishListener {
            void onSubmit(String title, String desc, String money,ArcListNewResposne.DataBean.ForeverListBean forever_gift);
            void onOtherAmount();
        }

        public List<BaseListBean> createItems() {
            List<BaseListBean> baseListBeans = new ArrayList<>();
            for (int i = 0; i < priceOptions.length; i++) {
                BaseListBean baseListBean = new BaseListBean();
                // The condition is false for every index, so all entries start unselected and
                // selectedPrice starts empty.
                baseListBean.setSel(i == -1);
                baseListBean.setName(priceOptions[i]);
                baseListBeans.add(baseListBean);
            }
            return baseListBeans;
        }

        /**
         * Accepts a plain number or one ending in 鲸钻. An input of "88" makes the last entry read
         * "88鲸钻" and sets selectedPrice to "88". The selection mark is left as the earlier tap on
         * that entry set it.
         */
        public void updateCustomPrice(String amount) {
            if(items!=null&&items.size()>0){
                items.get(items.size() - 1).setName(amount+"鲸钻");
                selectedPrice = amount.replace("鲸钻","");
            }
            adapter.notifyDataSetChanged();
        }
    }
