/*
 * Carries no data, so only its type can mean anything.
 */
package com.pelrotia.zhiqiu.business.home.entity.event;

public class MusicStopEvent {
}
