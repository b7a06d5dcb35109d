package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player activity, which can't be had here: a plain Activity with
 * no engine behind it. The game's side is played by the example in the README instead.
 */
public class UnityPlayerActivity extends Activity {
}
