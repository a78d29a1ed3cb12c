/*
 * Serves the member-card opening screen: it loads pay types, the card list and the user's account,
 * and submits card purchases through several payment requests. Every method subscribes an
 * ApiCallback to one model request, adds the subscription to rxManager and sends a failed request
 * or a non-200 reply to showError. Two methods share the reply type MenberCardByXianJinResponse
 * but come from different model calls and report to different callbacks, so the view tells those
 * orders apart by callback, not by type.
 */
package com.briteto.gamestore.ui.presenter;

import com.android.common.base.BaseRespose;
import com.briteto.gamestore.bean.MenberCardByXianJinAliPayResponse;
import com.briteto.gamestore.bean.MenberCardByXianJinResponse;
import com.briteto.gamestore.bean.MenberCardListResponse;
import com.briteto.gamestore.bean.PayTypeV3Rep;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.MenberOpenContract;

import okhttp3.RequestBody;

import callback.ApiCallback;

public class MenberOpenPresenter extends MenberOpenContract.Presenter {

    @Override
    public void loadPayTypes(RequestBody requestBody) {
        // The whole PayTypeV3Rep reaches onPayTypesLoaded only when its status is 200.
        rxManager.add(model.getPayType(requestBody).subscribe(new ApiCallback<PayTypeV3Rep>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(PayTypeV3Rep rep) {
                if (rep.getStatus()==200) {
                    view.onPayTypesLoaded(rep);
                } else {
                    view.showError(rep.getMsg());
                }
            }
        }));
    }

    @Override
    public void submitMemberOpen(RequestBody requestBody) {
        // openMemberCard answers with a plain BaseRespose read through public fields; onBuySuccess
        // receives nothing from it.
        rxManager.add(model.openMemberCard(requestBody).subscribe(new ApiCallback<BaseRespose>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(BaseRespose respose) {
                if (respose.status==200) {
                    view.onBuySuccess();
                } else {
                    view.showError(respose.msg);
                }
            }
        }));


    }


    @Override
    public void loadUserAccountForMember(RequestBody requestBody) {
        // The same getUserAccount request as elsewhere; a 200 here goes to onUserAccountLoaded.
        rxManager.add(model.getUserAccount(requestBody).subscribe(new ApiCallback<UserAccountResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(UserAccountResponse response) {
                if (response.getStatus() == 200) {
                    view.onUserAccountLoaded(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void loadCashCardStatus(RequestBody requestBody) {
        // A 200 from payMemberCardByCash goes to onWechatPayOrder, while payMemberCardByCashV2
        // below sends the same type to showPaypalUrl; the model call, not the response type, picks
        // the callback.
        rxManager.add(model.payMemberCardByCash(requestBody).subscribe(new ApiCallback<MenberCardByXianJinResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(MenberCardByXianJinResponse response) {
                if (response.getStatus() == 200) {
                    view.onWechatPayOrder(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void loadMemberCardList(RequestBody requestBody) {
        // The card list reaches onCardListLoaded only on 200; status 500, for example, shows its
        // msg instead.
        rxManager.add(model.getMemberCardList(requestBody).subscribe(new ApiCallback<MenberCardListResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(MenberCardListResponse response) {
                if (response.getStatus() == 200) {
                    view.onCardListLoaded(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void createCashMemberCard(RequestBody requestBody) {
        // Example: status 200 hands the response to showPaypalUrl; status 400 shows only the msg.
        rxManager.add(model.payMemberCardByCashV2(requestBody).subscribe(new ApiCallback<MenberCardByXianJinResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(MenberCardByXianJinResponse response) {
                if (response.getStatus() == 200) {
                    view.showPaypalUrl(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void createAliPayMemberCard(RequestBody requestBody) {
        // The Alipay order has its own reply type and callback, onAliPayOrder, and follows the
        // same status rule.
        rxManager.add(model.payMemberCardByCashAliPay(requestBody).subscribe(new ApiCallback<MenberCardByXianJinAliPayResponse>(context, false) {
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(MenberCardByXianJinAliPayResponse response) {
                if (response.getStatus() == 200) {
                    view.onAliPayOrder(response);
                } else {
                    view.showError(response.getMsg());
                }
            }
        }));
    }
}
