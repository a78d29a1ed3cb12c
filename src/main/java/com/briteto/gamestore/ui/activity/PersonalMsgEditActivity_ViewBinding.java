/*
 * Connects the views of PersonalMsgEditActivity's layout to the activity's fields and routes their
 * clicks to it, using ButterKnife. The constructor looks up each id under the given source view,
 * casts the view to the field's type and assigns it on the activity. The six clickable views also
 * get a debouncing listener that calls the activity's single onViewClicked, which must tell them
 * apart by view id. Those six views are also kept in this object's own fields so that unbind can
 * detach their listeners later. unbind works only once, after which every bound field on the
 * activity is null.
 */
package com.briteto.gamestore.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.briteto.gamestore.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalMsgEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind reads it to tell whether the
     * bindings are still live.
     */
    public PersonalMsgEditActivity target;
    /**
     * The clickable views, held here only so unbind can remove the listeners the constructor set
     * on them.
     */
    public View backView;
    public View headEditView;
    public View chooseBirthView;
    public View boyView;
    public View girlView;
    public View saveView;

    @UiThread
    public PersonalMsgEditActivity_ViewBinding(final PersonalMsgEditActivity target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Clickable views are found untyped first so the same View can be cast into the activity
        // field and also kept in backView; the description names the click method as well, so a
        // missing-view error points at the handler too.
        View back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(back, R.id.iv_back, "field 'iv_back'", ImageView.class);
        this.backView = back;
        // The debouncing listener ignores repeated clicks in quick succession before forwarding,
        // which keeps onViewClicked from running twice for one double tap.
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        View headEdit = Utils.findRequiredView(source, R.id.iv_head_edit, "field 'iv_head_edit' and method 'onViewClicked'");
        target.iv_head_edit = Utils.castView(headEdit, R.id.iv_head_edit, "field 'iv_head_edit'", ImageView.class);
        this.headEditView = headEdit;
        headEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edt_nick = Utils.findRequiredViewAsType(source, R.id.edt_nick, "field 'edt_nick'", EditText.class);
        target.edt_per_sign = Utils.findRequiredViewAsType(source, R.id.edt_per_sign, "field 'edt_per_sign'", EditText.class);
        View chooseBirth = Utils.findRequiredView(source, R.id.tv_choose_birth, "field 'tv_choose_birth' and method 'onViewClicked'");
        target.tv_choose_birth = Utils.castView(chooseBirth, R.id.tv_choose_birth, "field 'tv_choose_birth'", TextView.class);
        this.chooseBirthView = chooseBirth;
        chooseBirth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The whole gender row is the click target, while tv_boy below is bound separately without
        // a listener.
        View boy = Utils.findRequiredView(source, R.id.ll_boy, "field 'll_boy' and method 'onViewClicked'");
        target.ll_boy = Utils.castView(boy, R.id.ll_boy, "field 'll_boy'", LinearLayout.class);
        this.boyView = boy;
        boy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_boy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tv_boy'", TextView.class);
        View girl = Utils.findRequiredView(source, R.id.ll_girl, "field 'll_girl' and method 'onViewClicked'");
        target.ll_girl = Utils.castView(girl, R.id.ll_girl, "field 'll_girl'", LinearLayout.class);
        this.girlView = girl;
        girl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_girl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tv_girl'", TextView.class);
        View save = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onViewClicked'");
        target.ll_save = Utils.castView(save, R.id.ll_save, "field 'll_save'", LinearLayout.class);
        this.saveView = save;
        save.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // view_zw is bound as a plain View, so it needs no cast or type check.
        target.view_zw = Utils.findRequiredView(source, R.id.view_zw, "field 'view_zw'");
        target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local so the field can be cleared before the activity's fields are
        // nulled.
        PersonalMsgEditActivity target = this.target;
        if (target != null) {
            // Clearing target first makes a second unbind fall through to the exception below.
            this.target = null;
            target.tv_title = null;
            target.iv_back = null;
            target.iv_head = null;
            target.iv_head_edit = null;
            target.edt_nick = null;
            target.edt_per_sign = null;
            target.tv_choose_birth = null;
            target.ll_boy = null;
            target.tv_boy = null;
            target.ll_girl = null;
            target.tv_girl = null;
            target.ll_save = null;
            target.view_zw = null;
            target.tv_user_id = null;
            // Each listener holds the final target captured in the constructor, so removing them
            // stops the views from keeping the activity reachable.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.headEditView.setOnClickListener(null);
            this.headEditView = null;
            this.chooseBirthView.setOnClickListener(null);
            this.chooseBirthView = null;
            this.boyView.setOnClickListener(null);
            this.boyView = null;
            this.girlView.setOnClickListener(null);
            this.girlView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
