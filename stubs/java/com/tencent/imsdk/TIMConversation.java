/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk); the served SDK needs native libraries a JVM
 * cannot load and a chat cloud this machine lacks, so this works inside the process:
 * a conversation with a peer (a group id for group conversations).
 */
package com.tencent.imsdk;

public class TIMConversation {

    private final TIMConversationType type;

    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Stamps the message with this conversation and the logged-in user as sender, and answers
     * success with it on the main thread.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        msg.conversation = this;
        msg.sender = TIMManager.getInstance().loginUser;
        TIMManager.runOnMain(() -> callBack.onSuccess(msg));
    }
}
