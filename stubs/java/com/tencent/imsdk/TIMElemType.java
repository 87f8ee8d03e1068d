/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk); the served SDK needs native libraries a JVM
 * cannot load and a chat cloud this machine lacks, so this works inside the process:
 * kind of message element.
 */
package com.tencent.imsdk;

public enum TIMElemType {
    Text,
    GroupSystem,
    GroupTips
}
