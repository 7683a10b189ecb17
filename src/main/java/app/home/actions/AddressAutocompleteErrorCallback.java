package app.home.actions;

import com.prirara.wafierplus.ui.home.ChooseAddress;

/**
 * Only carries the ChooseAddress reference and declares no methods of its own.
 */
public final class AddressAutocompleteErrorCallback implements b.j.a.b.k.b_2.a {
    public final ChooseAddress chooser;

    public AddressAutocompleteErrorCallback(ChooseAddress chooser) {
        this.chooser = chooser;
    }
}
