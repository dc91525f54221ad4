/*
 * Holds a promotion's title, description, button text, URL, icon and an int weight as an immutable
 * value. It compares field by field, hashes to match, and prints every field.
 */
package unnamed;

public final class Promotion {
    public final String buttonText;
    public final String description;
    public final String icon;
    public final String title;
    public final String url;
    public final int weight;

    /**
     * Weight is the third parameter here but is stored last. Every string field is dereferenced by
     * equals and hashCode, so all five must be non-null.
     */
    public Promotion(String title, String description, int weight, String buttonText, String url, String icon) {
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.url = url;
        this.icon = icon;
        this.weight = weight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Promotion) {
            Promotion promotion = (Promotion) obj;
            // All five strings and the weight must match, so two promotions that differ only in
            // weight are unequal.
            if (this.title.equals(promotion.title) && this.description.equals(promotion.description) && this.buttonText.equals(promotion.buttonText) && this.url.equals(promotion.url) && this.icon.equals(promotion.icon) && this.weight == promotion.weight) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the hashes with multiplier 31 in the order title, description, buttonText, url,
        // icon, then adds the weight. For example, if every string hash is 0 and the weight is 5,
        // the result is 5.
        return Integer.hashCode(this.weight) + (this.icon.hashCode() + (this.url.hashCode() + (this.buttonText.hashCode() + (this.description.hashCode() + this.title.hashCode() * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Produces text such as "Promotion(title=A, description=B, buttonText=C, url=D, icon=E,
        // weight=3)".
        StringBuilder m = new StringBuilder("Promotion(title=").append(this.title).append(", description=").append(this.description).append(", buttonText=");
        m.append(this.buttonText).append(", url=").append(this.url).append(", icon=");
        m.append(this.icon);
        m.append(", weight=");
        m.append(this.weight);
        m.append(")");
        return m.toString();
    }
}
