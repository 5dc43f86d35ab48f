/*
 * Polynomial arithmetic over a GaloisField, with coefficients stored highest degree first. The
 * constructor normalizes every instance so that the leading coefficient is non-zero, except for
 * the constant zero polynomial {0}. isZero and getDegree depend on that rule. add combines aligned
 * terms with GaloisField.add. divide performs long division by repeatedly adding a scaled, shifted
 * divisor to cancel the remainder's leading term; multiply and multiplyByMonomial build the
 * products it needs. All binary operations require both operands to share the same field.
 */
package reedsolomon;

final class GaloisPolynomial {

  private final GaloisField galoisField;
  /**
   * Index 0 holds the highest-degree term: {3, 0, 5} means 3x^2 + 5.
   */
  private final int[] coefficients;

  GaloisPolynomial(GaloisField galoisField, int[] coefficients) {
    if (coefficients.length == 0) {
      throw new IllegalArgumentException();
    }

    this.galoisField = galoisField;
    int coefficientsLength = coefficients.length;
    // The input {0, 0, 4, 1} is trimmed to {4, 1}, and an all-zero input such as {0, 0} collapses
    // to {0}.
    if (coefficientsLength > 1 && coefficients[0] == 0) {
      // Leading term must be non-zero for anything except the constant polynomial "0"
      int firstNonZero = 1;
      while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
        firstNonZero++;
      }
      if (firstNonZero == coefficientsLength) {
        this.coefficients = new int[] {0};
      } else {
        this.coefficients = new int[coefficientsLength - firstNonZero];
        System.arraycopy(
            coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
      }
    } else {
      // The caller's array is kept as is, not copied, and getCoefficients returns the same array,
      // so changes on either side show up in this polynomial.
      this.coefficients = coefficients;
    }
  }

  /** Adds or subtracts this polynomial to/from another polynomial */
  GaloisPolynomial add(GaloisPolynomial other) {
    if (!galoisField.equals(other.galoisField)) {
      throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }
    // Adding zero returns the other operand object itself rather than a new polynomial.
    if (isZero()) {
      return other;
    }
    if (other.isZero()) {
      return this;
    }

    int[] smallerCoefficients = this.coefficients;
    int[] largerCoefficients = other.coefficients;
    if (smallerCoefficients.length > largerCoefficients.length) {
      final int[] temp = smallerCoefficients;
      smallerCoefficients = largerCoefficients;
      largerCoefficients = temp;
    }
    int[] sumDiff = new int[largerCoefficients.length];
    // With lengths 4 and 2, lengthDiff is 2: entries 0 and 1 are copied from the longer array, and
    // entries 2 and 3 combine smaller[0] and smaller[1] with larger[2] and larger[3].
    final int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
    // Copy high-order terms only found in higher-degree polynomial's coefficients
    System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

    for (int i = lengthDiff; i < largerCoefficients.length; i++) {
      sumDiff[i] = GaloisField.add(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
    }

    // The constructor trims any leading zeros left when the highest terms cancel, so the result
    // can have a lower degree than either operand.
    return new GaloisPolynomial(galoisField, sumDiff);
  }

  GaloisPolynomial[] divide(GaloisPolynomial other) {
    if (!galoisField.equals(other.galoisField)) {
      throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }
    if (other.isZero()) {
      throw new IllegalArgumentException("Divide by 0");
    }

    // Each pass picks scale so that the scaled divisor's leading coefficient equals the
    // remainder's. Adding the two cancels that term, which relies on add also subtracting, as its
    // doc says. The constructor then trims the zero, so the remainder's degree drops on every
    // pass.
    GaloisPolynomial quotient = galoisField.getZero();
    GaloisPolynomial remainder = this;

    int denominatorLeadingTerm = other.getCoefficient(other.getDegree());
    int inverseDenominatorLeadingTerm = galoisField.inverse(denominatorLeadingTerm);

    // Zero has degree 0, so without the isZero test a degree-0 divisor would keep the loop running
    // after the remainder reached zero.
    while (remainder.getDegree() >= other.getDegree() && !remainder.isZero()) {
      int degreeDifference = remainder.getDegree() - other.getDegree();
      int scale =
          galoisField.multiply(
              remainder.getCoefficient(remainder.getDegree()), inverseDenominatorLeadingTerm);
      GaloisPolynomial term = other.multiplyByMonomial(degreeDifference, scale);
      GaloisPolynomial iterationQuotient = galoisField.buildMonomial(degreeDifference, scale);
      quotient = quotient.add(iterationQuotient);
      remainder = remainder.add(term);
    }

    // Index 0 is the quotient and index 1 the remainder; ReedSolomonEncoder reads index 1.
    return new GaloisPolynomial[] {quotient, remainder};
  }

  int getCoefficient(int degree) {
    // Degrees count from the end of the array: getCoefficient(0) is the last entry, the constant
    // term.
    return coefficients[coefficients.length - 1 - degree];
  }

  int[] getCoefficients() {
    return coefficients;
  }

  int getDegree() {
    return coefficients.length - 1;
  }

  boolean isZero() {
    // This holds only because of the constructor's normalization, which leaves a leading 0 only in
    // the polynomial {0}.
    return coefficients[0] == 0;
  }

  /** Multiplies with another GenericGFPoly */
  GaloisPolynomial multiply(GaloisPolynomial other) {
    if (!galoisField.equals(other.galoisField)) {
      throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }
    if (isZero() || other.isZero()) {
      return galoisField.getZero();
    }
    int[] aCoefficients = this.coefficients;
    int aLength = aCoefficients.length;
    final int[] bCoefficients = other.coefficients;
    int bLength = bCoefficients.length;
    // Degrees 2 and 1 have lengths 3 and 2, so the product has 3 + 2 - 1 = 4 entries, which is
    // degree 3.
    int[] product = new int[aLength + bLength - 1];
    for (int i = 0; i < aLength; i++) {
      int aCoeff = aCoefficients[i];
      for (int j = 0; j < bLength; j++) {
        product[i + j] =
            GaloisField.add(product[i + j], galoisField.multiply(aCoeff, bCoefficients[j]));
      }
    }
    return new GaloisPolynomial(galoisField, product);
  }

  /**
   * The scaled coefficients fill the front of the array and the degree trailing entries stay 0, so
   * {1, 2} with degree 2 and coefficient 1 becomes {1, 2, 0, 0}.
   */
  GaloisPolynomial multiplyByMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    if (coefficient == 0) {
      return galoisField.getZero();
    }
    int size = coefficients.length;
    int[] product = new int[size + degree];
    for (int i = 0; i < size; i++) {
      product[i] = galoisField.multiply(coefficients[i], coefficient);
    }
    return new GaloisPolynomial(galoisField, product);
  }

  @Override
  public String toString() {
    // Terms are written from the highest degree down and zero terms are skipped. A non-1
    // coefficient, or any constant, is shown by its field log: '1' for log 0, 'a' for log 1, and
    // otherwise the number itself.
    StringBuilder result = new StringBuilder(8 * getDegree());
    for (int degree = getDegree(); degree >= 0; degree--) {
      int coefficient = getCoefficient(degree);
      if (coefficient != 0) {
        if (coefficient < 0) {
          result.append(" - ");
          coefficient = -coefficient;
        } else {
          if (result.length() > 0) {
            result.append(" + ");
          }
        }
        if (degree == 0 || coefficient != 1) {
          int alphaPower = galoisField.log(coefficient);
          if (alphaPower == 0) {
            result.append('1');
          } else if (alphaPower == 1) {
            result.append('a');
          } else {
            result.append("");
            result.append(alphaPower);
          }
        }
        if (degree != 0) {
          if (degree == 1) {
            result.append('x');
          } else {
            result.append("");
            result.append(degree);
          }
        }
      }
    }
    return result.toString();
  }
}
