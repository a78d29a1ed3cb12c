/*
 * Keeps the signed-in user's saved game accounts as one JSON list in shared preferences, under a
 * key made from the stored "user_key" value plus "_account". Every change reads the whole list
 * through getAccountList, edits it in memory and writes the whole list back, so each call is a
 * full read-modify-write with no cache in between. getAccountList returns null both when no user
 * key is stored and when nothing has been saved yet, and every caller treats null as having no
 * list.
 */
package app.common;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.briteto.gamestore.bean.LocalAccountBean;

import com.briteto.roamtool.JsonUtils;
import utils.SpUtils;
import utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class AccountStore {

    /**
     * 新增账号
     */
    public static void createAccount(String account, String pwd, String platId, String name, String icon, String id) {
        LocalAccountBean accountBean = new LocalAccountBean();
        // Every new account gets a fresh random UUID as its id, which removeAccount and
        // updateAccount later match on; the caller's id argument is stored separately as the
        // platform or game id.
        accountBean.setId(UUID.randomUUID().toString());
        accountBean.setAccount(account);
        accountBean.setPwd(pwd);
        accountBean.setType(platId);
        accountBean.setName(name);
        accountBean.setIcon(icon);
        accountBean.setPlatformIdOrgameId(id);
        addAccount(accountBean);
    }

    /**
     * 添加账号
     */
    public static void addAccount(LocalAccountBean accountBean) {
        List<LocalAccountBean> accountBeans =  getAccountList();
        // A null list means either no user key or nothing saved yet, so a new one-element list is
        // written.
        if (accountBeans == null) {
            List<LocalAccountBean> newList  = new ArrayList<>();
            newList.add(accountBean);
            SpUtils.putString(getAccountKey(),JsonUtils.toJson(newList));
        }else {
            accountBeans.add(accountBean);
            if (getAccountKey() == null) {
                ToastUtils.show(com.blankj.utilcode.util.Utils.getApp(),"数据异常");
                return;
            }
            SpUtils.putString(getAccountKey(),JsonUtils.toJson(accountBeans));
        }
    }

    /**
     * 移除账号
     */
    public static void removeAccount(LocalAccountBean account) {
        List<LocalAccountBean> accountBeans =  getAccountList();
        if (accountBeans != null) {
            Iterator<LocalAccountBean> iterator = accountBeans.iterator();
            while (iterator.hasNext()) {
                LocalAccountBean storedAccount = iterator.next();
                // Accounts match by id only: an entry with a null id on either side is never
                // removed, and every stored entry with the same id is dropped, not just the first.
                if (account.getId() != null && storedAccount.getId() != null && TextUtils.equals(account.getId(), storedAccount.getId())) {
                    iterator.remove();
                }
            }
            // The list is written back even when no entry matched.
            SpUtils.putString(getAccountKey(),JsonUtils.toJson(accountBeans));
        }
    }

    public static String getAccountKey() {
        String id = SpUtils.getString("user_key","");
        // For example, user_key "42" gives the key "42_account"; an empty user_key gives null.
        if (!TextUtils.isEmpty(id) && !TextUtils.equals(id,"")){
            return id+"_account";
        }else {
            return null;
        }
    }

    /**
     * 获取账号列表
     */
    public static List<LocalAccountBean> getAccountList() {
        String id = SpUtils.getString("user_key","");
        if (TextUtils.isEmpty(id) || TextUtils.equals(id,"")) {
            return null;
        }
        String account = SpUtils.getString(id+"_account","");
        List<LocalAccountBean> accountBeanList = null;
        if (TextUtils.isEmpty(account) || TextUtils.equals(account,"")) {
            return null;
        }else {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // LocalAccountBean objects rather than plain maps.
            accountBeanList = JsonUtils.fromJsonByType(account,new TypeToken<List<LocalAccountBean>>(){}.getType());
            return accountBeanList;
        }
    }
    public static void updateAccount(LocalAccountBean account) {
       List<LocalAccountBean> accountBeans = getAccountList();
       if (accountBeans != null) {
           for (LocalAccountBean item: accountBeans) {
               // Only icon, name, type, account and password are copied; the stored id and
               // platform or game id stay unchanged.
               if (item.getId().equals(account.getId())) {
                  item.setIcon(account.getIcon());
                  item.setName(account.getName());
                  item.setType(account.getType());
                  item.setAccount(account.getAccount());
                  item.setPwd(account.getPwd());
               }
           }
           SpUtils.putString(getAccountKey(),JsonUtils.toJson(accountBeans));
       }

    }
}
