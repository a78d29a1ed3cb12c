/*
 * Keeps the list of gamepad layout programs under one preference key. getProgramList converts a
 * stored server response into a flat Program array and rewrites the key with it.
 * getHandListGameIng, updateOneFromAllLayouts and modifyProgramName then parse that array, and the
 * latter two change it and write the whole array back.
 */
package com.briteto.gamestore.Tools.gametool;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briteto.roamtool.JsonUtils;
import utils.SpUtils;
import com.briteto.gamestore.Tools.JsonUtil;
import app.common.AppHelper;
import com.briteto.gamestore.bean.HandleListResponse;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;

import java.util.List;

public class ProgramTool {
    private static final String HANDLE_LIST_DATA = "gs_handle_list_data";
    public static List<CustomLayoutBean.Program> getProgramList() {
        // Accepts the full response shape or an already written flat Program array. On success the
        // key is overwritten with a flat Program array, the shape the other methods parse.
        String json=  AppHelper.getPrefOrNull(HANDLE_LIST_DATA);
        if (json != null){
            if (json.trim().startsWith("[")) {
                return JSONArray.parseArray(json, CustomLayoutBean.Program.class);
            }
            CustomLayoutBean layoutBean=  new CustomLayoutBean();
            // If the response has no list or an empty one, null is returned and the stored value
            // is left as it was.
            HandleListResponse handleListResponse = JsonUtils.fromJson(json,HandleListResponse.class);
            if (handleListResponse == null ||handleListResponse.getData() == null ||  handleListResponse.getData().getList() == null ||
                    handleListResponse.getData().getList().size()<1) {
                return null;
            }
            CustomLayoutBean.Program program;
            for (HandleListResponse.ListBean listBean:handleListResponse.getData().getList()){
               // Each entry's content is itself JSON for a Program. The id and the system flag
               // come from the list entry, not from that content.
               CustomLayoutBean.Program parsed=  JsonUtil.parseJson(listBean.getContent(), CustomLayoutBean.Program.class);
                program = new CustomLayoutBean.Program();
                program.setId(listBean.getId());
                program.setProgramName(parsed.getProgramName());
                program.setViewDataList(parsed.getViewDataList());
                program.setGameName(parsed.getGameName());
                program.setGamePad(parsed.isGamePad());
                // isSystem is true only when the entry's flag equals 1.
                program.setIsSystem(listBean.getIsSystem() == 1);
                layoutBean.getProgramList().add(program);
            }
            SpUtils.putString(HANDLE_LIST_DATA, JSON.toJSON(layoutBean.getProgramList()).toString());
            return layoutBean.getProgramList();
        }
        Log.i("ZSS","手柄数据转换失败");
        return null;
    }

    public static List<CustomLayoutBean.Program> getHandListGameIng(){
        String handList = AppHelper.getPrefOrNull(HANDLE_LIST_DATA);
        Log.i("ZSS", "getHandListGameIng=" +handList);
        // Expects the flat array form, so getProgramList must have converted the stored value
        // first.
        return JSONArray.parseArray(handList, CustomLayoutBean.Program.class);
    }
    public static void updateOneFromAllLayouts(CustomLayoutBean.Program program) {
        if(AppHelper.getPrefOrNull(HANDLE_LIST_DATA) == null){
            return;
        }
        List<CustomLayoutBean.Program> list = JSONObject.parseArray(AppHelper.getPrefOrNull(HANDLE_LIST_DATA), CustomLayoutBean.Program.class);
        if (list == null || list.isEmpty()) {
            return;
        }
        boolean hasSameProgramId = false;
        for (int j = 0; j < list.size(); j++) {
            // Only user programs match. A system program with the same id is never replaced, so
            // the new program is added alongside it.
            if(!list.get(j).isSystem() && list.get(j).getId() == program.getId()){
                Log.i("ZSS", "找到相同的布局方案id=" + list.get(j).getId());
                list.remove(j);
                hasSameProgramId = true;
                break;
            }
        }
        if (hasSameProgramId) {
            Log.i("ZSS", "布局更新成功");
        } else {
            Log.i("ZSS", "布局添加成功");
        }
        // The program is appended, so an updated entry moves to the end of the list.
        list.add(program);

        SpUtils.putString(HANDLE_LIST_DATA, JSON.toJSON(list).toString());
    }

    /**
     * 修改手柄名称
     * @param program 修改目标
     */
    public static void modifyProgramName(CustomLayoutBean.Program program) {
        if(AppHelper.getPrefOrNull(HANDLE_LIST_DATA) == null){
            return;
        }
        List<CustomLayoutBean.Program> list = JSONObject.parseArray(AppHelper.getPrefOrNull(HANDLE_LIST_DATA), CustomLayoutBean.Program.class);
        if (list == null || list.isEmpty()) {
            return;
        }
        // Renames the first user program with the same id. The list is written back even when none
        // matched.
        for (int j = 0; j < list.size(); j++) {
            if(!list.get(j).isSystem() && list.get(j).getId() == program.getId()){
                list.get(j).setProgramName(program.getProgramName());
                break;
            }
        }
        SpUtils.putString(HANDLE_LIST_DATA, JSON.toJSON(list).toString());

    }

}
