/*
 * Empty serializable base class, self-typed through M, with a second type parameter B.
 */
package app.proto.base;

import java.io.Serializable;

public abstract class MessageBase<M extends MessageBase<M, B>, B extends Object> implements Serializable {
}
