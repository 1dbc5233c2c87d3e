// Stand-in for the Xiaomi game-center SDK's signed-in account; nothing reads it here.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
