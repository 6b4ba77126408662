/*
 * Keeps a public list of strings, hasInviteTaskFinishDiscord, plus an onImReceive hook whose body
 * is empty.
 */
package com.pelrotia.zhiqiu.business.discord.home;

import com.galravan.photon.im.PhotonIMMessage;

import java.util.ArrayList;
import java.util.List;

public class DiscordTaskUtils {
    public List<String> hasInviteTaskFinishDiscord = new ArrayList<>();

    public void onImReceive(PhotonIMMessage message) {

    }
}
