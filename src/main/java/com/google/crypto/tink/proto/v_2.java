/*
 * Holds an int version (field 1) and raw keyValue bytes (field 2) as a protobuf lite message.
 * Builder b writes through static E and F into instance setters L and K. H and G read the values
 * back, and J parses serialized input. dynamicMethod is how the lite runtime obtains instances,
 * builders, the parser and field metadata, all rooted in the DEFAULT_INSTANCE from the static
 * block.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;
import messages.ProtoMessage;

public final class v_2 extends GeneratedMessageLite<v_2, v_2.b> implements ProtoMessage {
    private static final v_2 DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile Parser<v_2> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts as ByteString.EMPTY, so when keyValue was never set, G returns an empty ByteString
     * rather than null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    private int version_;

    public static final class b extends GeneratedMessageLite.Builder<v_2, b> implements ProtoMessage {
        /* synthetic */ public b(v_2$a defaultConstructorMarker) {
            this();
        }

        /**
         * copyOnWrite comes first. A null keyValue throws NullPointerException in K, leaving
         * keyValue_ as it was.
         */
        public b p(ByteString keyValue) {
            copyOnWrite();
            v_2.F(this.instance, keyValue);
            return this;
        }

        public b q(int version) {
            copyOnWrite();
            v_2.E(this.instance, version);
            return this;
        }

        public b() {
            super(v_2.D());
        }
    }

    static {
        v_2 message = new v_2();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(v_2.class, message);
    }

    public static v_2 D() {
        return DEFAULT_INSTANCE;
    }

    // Static setters used by the builder.
    public static void E(v_2 message, int version) {
        message.L(version);
    }

    public static void F(v_2 message, ByteString keyValue) {
        message.K(keyValue);
    }

    /**
     * The cast is sound because the NEW_BUILDER case returns a b.
     */
    public static b I() {
        return (b) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Malformed bytes raise InvalidProtocolBufferException.
     */
    public static v_2 J(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public final void K(ByteString keyValue) {
        // getClass() serves only as a null check and runs before the field is overwritten.
        keyValue.getClass();
        this.keyValue_ = keyValue;
    }

    public final void L(int version) {
        this.version_ = version;
    }

    public ByteString G() {
        return this.keyValue_;
    }

    public int H() {
        return this.version_;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new v_2();
            case NEW_BUILDER:
                return new b(null);
            case BUILD_MESSAGE_INFO:
                // These strings are matched to the fields by name, so renaming version_ or
                // keyValue_ means editing them.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Parser is created lazily with double-checked locking.
                Parser<v_2> parser = PARSER;
                if (parser == null) {
                    synchronized (v_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // All instances count as initialized, so the SET case stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
