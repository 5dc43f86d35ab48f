package adapters

/** Binding variable of the premium layout (premiumListener). */
interface PremiumListener
