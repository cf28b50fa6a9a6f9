/*
 * Immutable text paired with a hint flag. toString returns the text, and ArrayAdapter displays
 * that text by default.
 */
package spinner.hint;

public class HintItem {

    private final boolean hint;
    private final String text;

    public HintItem(String text, boolean hint) {
        this.hint = hint;
        this.text = text;
    }

    public boolean isHint() {
        return hint;
    }

    @Override
    public String toString() {
        return text;
    }
}
