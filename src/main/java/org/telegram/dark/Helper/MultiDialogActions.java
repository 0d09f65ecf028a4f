/*
 * Holds one private method that takes a BaseFragment and does nothing.
 */
package org.telegram.dark.Helper;

import org.telegram.ui.ActionBar.BaseFragment;

public class MultiDialogActions {


    private  void showMultiDialogActions(BaseFragment c) {
        }

    }
