/*
 * Holds a protobuf-lite message with three fields: an int version, a byte-string key value and a
 * params message, numbered 1 to 3. Callers build instances through the nested Builder, which
 * copies its message before delegating to the message's own setters, or decode bytes with
 * parseFrom. The lite runtime calls dynamicMethod to get new instances, builders, field metadata
 * and the parser. The static block creates and registers DEFAULT_INSTANCE, which newBuilder,
 * parseFrom and the Builder constructor all use.
 */
package com.google.crypto.tink.proto;

import messages.KeyOrBuilder;

/**
 * Protobuf message holding a key's version, its key value and its parameters.
 */
public final class a extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
        a, a.Builder>
    implements KeyOrBuilder {
  private int version_;

  private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_;

  private c_2 params_;
  public static final int VERSION_FIELD_NUMBER = 1;

  public static final int KEY_VALUE_FIELD_NUMBER = 2;


  public static final int PARAMS_FIELD_NUMBER = 3;

  private static final a DEFAULT_INSTANCE;

  public a() {
    this.version_ = 0;
    // keyValue_ starts as the empty ByteString rather than null, so getKeyValue never returns
    // null; params_ stays null until it is set.
    this.keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;
  }

  public final void setVersion(int value) {

    this.version_ = value;
  }


  public final void setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString value) {
    // Rejecting null keeps keyValue_ non-null, which getKeyValue relies on.
    if (value == null) {
      throw new NullPointerException();
    }

    this.keyValue_ = value;
  }


  public final void setParams(c_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }

    this.params_ = value;
  }

  public static a getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    // The builder starts from the shared default instance; its copy-on-write keeps that instance
    // unchanged.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }


  public static a parseFrom(
      com.google.crypto.tink.shaded.protobuf.ByteString data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }



  public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
    return keyValue_;
  }

  public c_2 getParams() {
    // An unset params_ reads as the default instance of its type instead of null, so callers can
    // chain getters without checking for null.
    return params_ == null ? c_2.getDefaultInstance() : params_;
  }

  public int getVersion() {
    return version_;
  }


  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new a();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          // The runtime reads and writes fields reflectively by these names, listed in
          // field-number order, so renaming a field means changing this list too.
          Object[] objects = new Object[] {
            "version_",
            "keyValue_",
            "params_",
          };
          String info = "";
          return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          com.google.crypto.tink.shaded.protobuf.Parser<a> parser = PARSER;
          // The volatile PARSER is read once without a lock and checked again under the class
          // lock, so racing threads create and publish only one parser.
          if (parser == null) {
            synchronized (a.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        {
          // This message always reports itself as initialized, and the matching set request below
          // stores nothing.
          return (byte) 1;
        }
      case SET_MEMOIZED_IS_INITIALIZED:
        {
          return null;
        }
    }
    // The runtime gets this exception for any method request not handled above.
    throw new UnsupportedOperationException();
  }

  private static volatile com.google.crypto.tink.shaded.protobuf.Parser<a> PARSER;

  static {
    DEFAULT_INSTANCE = new a();
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
        a.class, DEFAULT_INSTANCE);
  }

  /**
   * Builder of a.
   */
  public static final class Builder extends
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
          a, Builder>
      implements KeyOrBuilder {
    // Construct using com.google.crypto.tink.proto.a.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * Sets the version.
     */
    public Builder setVersion(int value) {
      // copyOnWrite copies the message before the change, so a message that was already built is
      // not altered.
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }

    /**
     * Sets the key value.
     */
    public Builder setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString value) {
      copyOnWrite();
      instance.setKeyValue(value);
      return this;
    }

    /**
     * Sets the params.
     */
    public Builder setParams(c_2 value) {
      copyOnWrite();
      instance.setParams(value);
      return this;
    }
  }

}
