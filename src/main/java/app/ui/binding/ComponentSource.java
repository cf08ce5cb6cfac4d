/*
 * An ItemHolder that also exposes a title, a subtitle, children, a properties map, and untyped
 * Function1 callbacks for change, click and long click.
 */
package app.ui.binding;

import java.util.LinkedHashMap;
import java.util.List;

import app.ui.callbacks.ItemHolder;
import kotlin.jvm.functions.Function1;

public interface ComponentSource extends ItemHolder {

    Function1 getOnChange();

    Function1 getOnLongClick();

    Function1 getOnClick();

    LinkedHashMap getProperties();

    String getSubtitle();

    List getChildren();

    String getTitle();
}
