package app.home.actions;

import com.prirara.wafierplus.ui.home.ChooseAddress;

/**
 * Only carries the ChooseAddress reference and declares no methods of its own.
 */
public final class AddressAutocompleteCallback implements b.j.a.b.k.b_2.b_3 {
    public final ChooseAddress chooser;

    public AddressAutocompleteCallback(ChooseAddress chooser) {
        this.chooser = chooser;
    }
}
