/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk); the served SDK needs native libraries a JVM
 * cannot load and a chat cloud this machine lacks, so this works inside the process:
 * receives new messages.
 */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {

    /**
     * @return true to stop the messages from reaching the listeners after this one
     */
    boolean onNewMessages(List<TIMMessage> msgs);
}
