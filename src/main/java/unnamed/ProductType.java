package unnamed;

public enum ProductType {
    SUBSCRIPTION, CONSUMABLE;
}
