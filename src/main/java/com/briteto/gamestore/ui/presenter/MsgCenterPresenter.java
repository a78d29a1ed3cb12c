package com.briteto.gamestore.ui.presenter;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.bean.MsgListRep;
import com.briteto.gamestore.ui.contract.MsgCenterContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

public class MsgCenterPresenter extends MsgCenterContract.Presenter {

    /**
     * Both a failed request and a non-200 list reply go to showMsgError. This keeps list
     * errors apart from the showError used by markMsgRead.
     */
    @Override
    public void loadMsgList(RequestBody requestBody) {
        rxManager.add(model.requestMsgList(requestBody).subscribe(new ApiCallback<MsgListRep>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showMsgError(msg);
            }

            @Override
            public void onSuccess(MsgListRep rep) {
                if (rep.getStatus() == 200) {
                    view.showMsgList(rep);
                } else {
                    view.showMsgError(rep.getMsg());
                }
            }
        }));
    }

    /**
     * onClearSuccess fires only on status 200 and carries no reply data.
     */
    @Override
    public void markMsgRead(RequestBody requestBody) {
        rxManager.add(model.readAllMessages(requestBody).subscribe(new ApiCallback<BaseRespose>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(BaseRespose respose) {
                if(respose.status==200){
                    view.onClearSuccess();
                }else{
                    view.showError(respose.msg);
                }
            }
        }));
    }
}
