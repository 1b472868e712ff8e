/*
 * Holds one title string, and toString prints it under a fixed, longer label.
 */
package unnamed

data class TitleViewModel(val title: String) {

    override fun toString(): String {
        return "Ds3Ui20241016FirstXpViewTitleViewModel(title=" + title + ")"
    }
}
