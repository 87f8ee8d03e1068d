/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk); the served SDK needs native libraries a JVM
 * cannot load and a chat cloud this machine lacks, so this works inside the process:
 * groups live in a process-wide map; answers on the main thread.
 */
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMGroupManager {

    /**
     * Result code of a group id that names no group.
     */
    private static final int ERR_GROUP_NOT_FOUND = 10015;

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    /**
     * Group id to the ids of the users who joined it.
     */
    private static final Map<String, Set<String>> GROUPS = new HashMap<>();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /**
     * One result per id: code 0 for an existing group, 10015 for an unknown one.
     */
    public void getGroupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> callBack) {
        List<TIMGroupDetailInfoResult> results = new ArrayList<>();
        for (String groupId : groupIds) {
            results.add(new TIMGroupDetailInfoResult(GROUPS.containsKey(groupId) ? 0 : ERR_GROUP_NOT_FOUND));
        }
        TIMManager.runOnMain(() -> callBack.onSuccess(results));
    }

    /**
     * Creates the group under the parameter's group id and answers that id.
     */
    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> callBack) {
        GROUPS.putIfAbsent(param.groupId, new HashSet<>());
        TIMManager.runOnMain(() -> callBack.onSuccess(param.groupId));
    }

    /**
     * The logged-in user joins the group; an unknown group answers error 10015.
     */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        Set<String> members = GROUPS.get(groupId);
        if (members == null) {
            TIMManager.runOnMain(() -> callBack.onError(ERR_GROUP_NOT_FOUND, "group not found: " + groupId));
            return;
        }
        members.add(TIMManager.getInstance().loginUser);
        TIMManager.runOnMain(callBack::onSuccess);
    }

    /**
     * What createGroup makes: the group type, its name and its id.
     */
    public static class CreateGroupParam {

        private final String type;

        private final String name;

        private String groupId;

        public CreateGroupParam(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }
}
