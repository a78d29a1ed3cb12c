/*
 * Holds a data object that wraps one list of privilege entries, with no status or message. The
 * entry type comes from MenberCardListResponse, so changing that nested class changes what this
 * class holds as well.
 */
package com.briteto.gamestore.bean;

import java.util.List;

/** two privileges shown in one row */
public class MenberCardListDoubleBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Reuses AuthListBean from MenberCardListResponse instead of declaring its own type; the
         * field name doubles as the JSON key "auth_list".
         */
        private List<MenberCardListResponse.DataBean.CardListBean.AuthListBean> auth_list;

        public List<MenberCardListResponse.DataBean.CardListBean.AuthListBean> getAuth_list() {
            return auth_list;
        }

        public void setAuth_list(List<MenberCardListResponse.DataBean.CardListBean.AuthListBean> auth_list) {
            this.auth_list = auth_list;
        }
    }
}
