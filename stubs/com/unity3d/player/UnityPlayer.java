package com.unity3d.player;

/**
 * Stand-in for the Unity engine's message entry: instead of reaching a script in a scene, each
 * message is printed as one line, "UnitySendMessage <object>.<method>: <message>".
 */
public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + ": " + message);
    }
}
