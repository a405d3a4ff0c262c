package com.telmerel.xlworkflow.As.Bean;

/**屏幕上的一个点，作为 DetailBean 的点列表元素随之序列化*/
public class PointBean {
    /**
     * No constructor or accessors here, so these fields are filled and read by the serializer.
     */
    private int x;
    private int y;
}
