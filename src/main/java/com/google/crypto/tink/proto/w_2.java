/*
 * Defines a protobuf lite message with no fields. Its builder b adds no setters of its own. E
 * parses serialized bytes, and dynamicMethod supplies the lite runtime with instances, builders,
 * the parser and metadata, all based on DEFAULT_INSTANCE from the static block.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;
import messages.ProtoMessage;

public final class w_2 extends GeneratedMessageLite<w_2, w_2.b> implements ProtoMessage {
    private static final w_2 DEFAULT_INSTANCE;
    private static volatile Parser<w_2> PARSER;

    public static final class b extends GeneratedMessageLite.Builder<w_2, b> implements ProtoMessage {
        /* synthetic */ public b(w_2$a defaultConstructorMarker) {
            this();
        }

        public b() {
            // Starts from the shared default instance, since there are no fields for this builder
            // to set.
            super(w_2.D());
        }
    }

    static {
        w_2 message = new w_2();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(w_2.class, message);
    }

    public static w_2 D() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses into a new message with DEFAULT_INSTANCE as the template. Malformed bytes throw
     * InvalidProtocolBufferException.
     */
    public static w_2 E(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    @Override // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                // Gives the runtime a fresh mutable instance to fill when building or parsing.
                return new w_2();
            case NEW_BUILDER:
                return new b(null);
            case BUILD_MESSAGE_INFO:
                // Message without fields.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Parser is created lazily with double-checked locking.
                Parser<w_2> parser = PARSER;
                if (parser == null) {
                    synchronized (w_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, so the SET case below has nothing to
                // store.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
