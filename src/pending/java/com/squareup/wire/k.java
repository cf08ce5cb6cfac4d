/*
 * Abstract base with three transient fields and one abstract method returning m_2.
 */
package com.squareup.wire;

import codec.ResponseBody;
import codec.UnknownFields;

public abstract class k {
    public transient ResponseBody a;
    public transient UnknownFields b;
    public transient A_2 c;

    public abstract m_2 a();
}
