/*
 * Stores an int version (field 1) and a v0_2 params message (field 2) as a protobuf lite message.
 * Builder b writes through static E and F into instance setters L and K. H and G read the values
 * back, and J parses serialized bytes. dynamicMethod is the hook the lite runtime calls for new
 * instances, builders, the parser and field metadata, all anchored on the DEFAULT_INSTANCE set up
 * in the static block.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;
import messages.ProtoMessage;

public final class u0_2 extends GeneratedMessageLite<u0_2, u0_2.b> implements ProtoMessage {
    private static final u0_2 DEFAULT_INSTANCE;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile Parser<u0_2> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private v0_2 params_;
    private int version_;

    public static final class b extends GeneratedMessageLite.Builder<u0_2, b> implements ProtoMessage {
        /* synthetic */ public b(u0_2$a defaultConstructorMarker) {
            this();
        }

        /**
         * copyOnWrite must run before each write to this.instance. A null params throws
         * NullPointerException in K, and the builder returns itself for chaining.
         */
        public b p(v0_2 params) {
            copyOnWrite();
            u0_2.F(this.instance, params);
            return this;
        }

        public b q(int version) {
            copyOnWrite();
            u0_2.E(this.instance, version);
            return this;
        }

        public b() {
            // Starts from the shared default, so a builder whose setters are never called yields
            // version 0 and unset params.
            super(u0_2.D());
        }
    }

    static {
        u0_2 message = new u0_2();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(u0_2.class, message);
    }

    public static u0_2 D() {
        return DEFAULT_INSTANCE;
    }

    // Static setters used by the builder.
    public static void E(u0_2 message, int version) {
        message.L(version);
    }

    public static void F(u0_2 message, v0_2 params) {
        message.K(params);
    }

    /**
     * createBuilder ends up in the NEW_BUILDER case below, which returns new b(null), so this cast
     * holds.
     */
    public static b I() {
        return (b) DEFAULT_INSTANCE.createBuilder();
    }

    public static u0_2 J(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public final void K(v0_2 params) {
        // getClass() acts as the null check, so a null params fails before the field changes.
        params.getClass();
        this.params_ = params;
    }

    public final void L(int version) {
        this.version_ = version;
    }

    public v0_2 G() {
        v0_2 params = this.params_;
        // An unset params reads as v0_2.E() rather than null.
        return params == null ? v0_2.E() : params;
    }

    public int H() {
        return this.version_;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new u0_2();
            case NEW_BUILDER:
                return new b(null);
            case BUILD_MESSAGE_INFO:
                // These names are tied to the fields by name, so renaming version_ or params_
                // means changing these strings too.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Parser is created lazily with double-checked locking.
                Parser<u0_2> parser = PARSER;
                if (parser == null) {
                    synchronized (u0_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Every instance counts as initialized, so there is nothing for the SET case to
                // store.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
