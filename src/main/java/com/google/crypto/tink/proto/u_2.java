/*
 * Carries a single int keySize (field 1) as a protobuf lite message. Builder b sets it through p,
 * which goes through static E to instance setter I. F reads the value and H parses serialized
 * bytes. dynamicMethod answers the lite runtime's requests for instances, builders, the parser and
 * field metadata, each tied to DEFAULT_INSTANCE from the static block.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;
import messages.ProtoMessage;

public final class u_2 extends GeneratedMessageLite<u_2, u_2.b> implements ProtoMessage {
    private static final u_2 DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    private static volatile Parser<u_2> PARSER;
    private int keySize_;

    public static final class b extends GeneratedMessageLite.Builder<u_2, b> implements ProtoMessage {
        /* synthetic */ public b(u_2$a defaultConstructorMarker) {
            this();
        }

        /**
         * copyOnWrite comes before the write. Any int is accepted, since nothing here checks the
         * range of keySize.
         */
        public b p(int keySize) {
            copyOnWrite();
            u_2.E(this.instance, keySize);
            return this;
        }

        public b() {
            // A builder built without calling p yields keySize 0 from the default instance.
            super(u_2.D());
        }
    }

    static {
        u_2 message = new u_2();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(u_2.class, message);
    }

    public static u_2 D() {
        return DEFAULT_INSTANCE;
    }

    // Static setter used by the builder.
    public static void E(u_2 message, int keySize) {
        message.I(keySize);
    }

    /**
     * The cast holds because the NEW_BUILDER case in dynamicMethod returns a b.
     */
    public static b G() {
        return (b) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * DEFAULT_INSTANCE serves as the template for the new message, and malformed bytes throw
     * InvalidProtocolBufferException.
     */
    public static u_2 H(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public final void I(int keySize) {
        this.keySize_ = keySize;
    }

    public int F() {
        return this.keySize_;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new u_2();
            case NEW_BUILDER:
                return new b(null);
            case BUILD_MESSAGE_INFO:
                // "keySize_" names the field by name, so renaming the field means changing this
                // string.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Parser is created lazily with double-checked locking.
                Parser<u_2> parser = PARSER;
                if (parser == null) {
                    synchronized (u_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reported as always initialized, so the SET case has nothing to record.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
