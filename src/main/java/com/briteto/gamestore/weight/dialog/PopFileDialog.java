/*
 * Shows a centered, full-width popup with four top tabs and, under it, a row of four sort options
 * plus a filter panel that can be shown or hidden. The constructor binds every view and listener
 * first, then clears the tab styling, highlights tab 1 and shows the dialog. Tab clicks always go
 * through reset followed by setMeun, so exactly one tab is drawn as selected. Choosing tab 2 also
 * clears the four sort options and highlights the first. The methods share one Context, which
 * supplies every drawable and color they apply.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;

public class PopFileDialog {

    private CustomDialog dialog;
    /**
     * Kept so that reset, setMeun, the library methods and the filter toggle can look up drawables
     * and colors after construction.
     */
    private Context context;

    /**
     * Icon and label pairs for the four tabs, which setMeun addresses as indexes 1 to 4 in this
     * order.
     */
    private ImageView iv_my_file;
    private TextView tv_my_file;
    private ImageView iv_file_library;
    private TextView tv_file_library;
    private ImageView iv_file_sell;
    private TextView tv_file_sell;
    private ImageView iv_file_already_buy;
    private TextView tv_file_already_buy;


    /**
     * Filter button and the panel it shows or hides.
     */
    private ImageView iv_saixuan;
    private LinearLayout ll_saixuan;
    /**
     * Icon and label views for the four sort options, which librarySet addresses as indexes 1 to 4
     * in this order.
     */
    private LinearLayout ll_default;
    private ImageView iv_default;
    private TextView tv_default;
    private LinearLayout ll_sale_volume;
    private ImageView iv_sale_volume;
    private TextView tv_sale_volume;
    private LinearLayout ll_newest;
    private ImageView iv_newest;
    private TextView tv_newest;
    private LinearLayout ll_price;
    private ImageView iv_price;
    private TextView tv_price;


    public interface Call{
        void use(String type);
    }


    /**
     * find must run before reset because reset and setMeun dereference the view fields that find
     * assigns. The dialog is shown as soon as the object is built.
     */
    public PopFileDialog(Context context) {
        this.context = context;
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_file, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        find();
        reset();
        setMeun(1);
        if(!dialog.isShowing()){
            dialog.show();
        }
    }


    /**
     * Assigns every view field and attaches all click listeners; it is called once, from the
     * constructor, before any other method touches the fields.
     */
    private void find(){
        iv_my_file = dialog.findViewById(R.id.iv_my_file);
        tv_my_file = dialog.findViewById(R.id.tv_my_file);
        iv_file_library = dialog.findViewById(R.id.iv_file_library);
        tv_file_library = dialog.findViewById(R.id.tv_file_library);
        iv_file_sell = dialog.findViewById(R.id.iv_file_sell);
        tv_file_sell = dialog.findViewById(R.id.tv_file_sell);
        iv_file_already_buy = dialog.findViewById(R.id.iv_file_already_buy);
        tv_file_already_buy = dialog.findViewById(R.id.tv_file_already_buy);


        ll_default = dialog.findViewById(R.id.ll_default);
        // Each sort option calls librarySet with its own index (default 1, sales volume 2, newest
        // 3, price 4). librarySet does not clear the other options first.
        ll_default.setOnClickListener(v->{
            librarySet(1);
        });
        tv_default = dialog.findViewById(R.id.tv_default);
        iv_default = dialog.findViewById(R.id.iv_default);

        ll_sale_volume = dialog.findViewById(R.id.ll_sale_volume);
        ll_sale_volume.setOnClickListener(v->{
            librarySet(2);
        });
        tv_sale_volume = dialog.findViewById(R.id.tv_sale_volume);
        iv_sale_volume = dialog.findViewById(R.id.iv_sale_volume);

        ll_newest = dialog.findViewById(R.id.ll_newest);
        ll_newest.setOnClickListener(v->{
            librarySet(3);
        });
        tv_newest = dialog.findViewById(R.id.tv_newest);
        iv_newest = dialog.findViewById(R.id.iv_newest);

        ll_price = dialog.findViewById(R.id.ll_price);
        ll_price.setOnClickListener(v->{
            librarySet(4);
        });
        tv_price = dialog.findViewById(R.id.tv_price);
        iv_price = dialog.findViewById(R.id.iv_price);

        // reset runs before setMeun because setMeun only turns one tab on and never turns the
        // others off.
        dialog.findViewById(R.id.ll_my_file).setOnClickListener(v->{reset();setMeun(1);});
        dialog.findViewById(R.id.ll_file_library).setOnClickListener(v->{reset();setMeun(2);});
        dialog.findViewById(R.id.ll_file_sell).setOnClickListener(v->{reset();setMeun(3);});
        dialog.findViewById(R.id.ll_file_already_buy).setOnClickListener(v->{reset();setMeun(4);});


        ll_saixuan = dialog.findViewById(R.id.ll_saixuan);
        iv_saixuan = dialog.findViewById(R.id.iv_saixuan);
        // Uses the panel's current visibility as the toggle state, so no extra flag is kept. A
        // GONE or INVISIBLE panel becomes VISIBLE with the "choose" icon, and a VISIBLE one
        // becomes GONE with the "unchoose" icon.
        iv_saixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ll_saixuan.getVisibility() == View.VISIBLE){
                    ll_saixuan.setVisibility(View.GONE);
                    iv_saixuan.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_game_file_top_filelibrary_unchoose));
                }else{
                    ll_saixuan.setVisibility(View.VISIBLE);
                    iv_saixuan.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_game_file_top_filelibrary_choose));
                }
            }
        });
    }

    /**
     * Puts all four tabs into their unselected look with gray labels and unselected icons, without
     * touching the sort row.
     */
    private void reset(){
        iv_my_file.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_game_file_top_myfile_unsel));
        iv_file_library.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_game_file_top_filelibrary_unsel));
        iv_file_sell.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_game_file_top_filebuy_unsel));
        iv_file_already_buy.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_game_file_top_filebuyrecord_unsel));

        tv_my_file.setTextColor(context.getResources().getColor(R.color.gray_8f));
        tv_file_library.setTextColor(context.getResources().getColor(R.color.gray_8f));
        tv_file_sell.setTextColor(context.getResources().getColor(R.color.gray_8f));
        tv_file_already_buy.setTextColor(context.getResources().getColor(R.color.gray_8f));
    }

    /**
     * Highlights a single tab with a black label and a selected icon. An index outside 1 to 4
     * matches no case, so after reset no tab is highlighted.
     */
    private void setMeun(int index){

        switch (index){
            case 1:
                iv_my_file.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_game_file_top_myfile_sel));
                tv_my_file.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case 2:
                iv_file_library.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_game_file_top_filelibrary_sel));
                tv_file_library.setTextColor(context.getResources().getColor(R.color.black));
                // Entering tab 2 clears all four sort options and then highlights option 1, so the
                // library tab always opens sorted by default.
                libraryReset();
                librarySet(1);
                break;
            case 3:
                iv_file_sell.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_game_file_top_filebuy_sel));
                tv_file_sell.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case 4:
                iv_file_already_buy.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_game_file_top_filebuyrecord_se));
                tv_file_already_buy.setTextColor(context.getResources().getColor(R.color.black));
                break;
        }

    }


    /**
     * Turns every sort option gray and gives it the gray down-triangle icon. It is the only method
     * that clears sort highlights.
     */
    private void libraryReset(){
        tv_default.setTextColor(context.getResources().getColor(R.color.gray_8f));
        tv_sale_volume.setTextColor(context.getResources().getColor(R.color.gray_8f));
        tv_newest.setTextColor(context.getResources().getColor(R.color.gray_8f));
        tv_price.setTextColor(context.getResources().getColor(R.color.gray_8f));
        iv_default.setImageDrawable(context.getDrawable(R.mipmap.ic_game_file_top_filelibrary_tri_down_gray));
        iv_sale_volume.setImageDrawable(context.getDrawable(R.mipmap.ic_game_file_top_filelibrary_tri_down_gray));
        iv_newest.setImageDrawable(context.getDrawable(R.mipmap.ic_game_file_top_filelibrary_tri_down_gray));
        iv_price.setImageDrawable(context.getDrawable(R.mipmap.ic_game_file_top_filelibrary_tri_down_gray));
    }

    /**
     * Adds a blue label and a blue up-triangle to one sort option and changes nothing else. An
     * index outside 1 to 4 does nothing.
     */
    private void librarySet(int index){
        switch (index){
            case 1:
                tv_default.setTextColor(context.getResources().getColor(R.color.blue));
                iv_default.setImageDrawable(context.getDrawable(R.mipmap.ic_game_file_top_filelibrary_tri_up_blue));
                break;
            case 2:
                tv_sale_volume.setTextColor(context.getResources().getColor(R.color.blue));
                iv_sale_volume.setImageDrawable(context.getDrawable(R.mipmap.ic_game_file_top_filelibrary_tri_up_blue));
                break;
            case 3:
                tv_newest.setTextColor(context.getResources().getColor(R.color.blue));
                iv_newest.setImageDrawable(context.getDrawable(R.mipmap.ic_game_file_top_filelibrary_tri_up_blue));
                break;
            case 4:
                tv_price.setTextColor(context.getResources().getColor(R.color.blue));
                iv_price.setImageDrawable(context.getDrawable(R.mipmap.ic_game_file_top_filelibrary_tri_up_blue));
                break;
        }


    }
}
