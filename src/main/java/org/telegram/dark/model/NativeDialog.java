package org.telegram.dark.model;

import org.telegram.tgnet.TLRPC;

// One native banner's place in the dialog list.
public class NativeDialog extends TLRPC.Dialog {
}
