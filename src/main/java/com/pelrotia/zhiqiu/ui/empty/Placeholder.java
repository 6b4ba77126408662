package com.pelrotia.zhiqiu.ui.empty;

/**
 * <p>空类,没有任何成员</p>
 **/
public class Placeholder {
}
