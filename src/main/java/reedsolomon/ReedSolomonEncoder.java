/*
 * Systematic Reed-Solomon encoding over a GaloisField. encode leaves the data symbols in place and
 * overwrites the last ecBytes entries of the same array with the remainder of data times x^ecBytes
 * divided by the generator polynomial of degree ecBytes. Generator polynomials are built lazily
 * and cached, so each degree is computed only once per encoder.
 */
package reedsolomon;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {

  private final GaloisField generatorPolys;
  /**
   * Entry d holds the generator of degree d; entry 0 is the constant 1 added by the constructor,
   * so the list is never empty.
   */
  private final List generators;

  public ReedSolomonEncoder(GaloisField generatorPolys) {
    this.generatorPolys = generatorPolys;
    generators = new ArrayList<>();
    generators.add(new GaloisPolynomial(generatorPolys, new int[] {1}));
  }

  private GaloisPolynomial buildGenerator(int degree) {
    if (degree >= generators.size()) {
      GaloisPolynomial lastGenerator = (GaloisPolynomial) generators.get(generators.size() - 1);
      // Each new degree d multiplies the previous generator by x plus generatorPolys.exp(d - 1 +
      // generatorBase()), so building degree 3 from scratch multiplies three such factors in turn.
      for (int d = generators.size(); d <= degree; d++) {
        GaloisPolynomial nextGenerator =
            lastGenerator.multiply(
                new GaloisPolynomial(
                    generatorPolys,
                    new int[] {1, generatorPolys.exp((d - 1) + generatorPolys.generatorBase())}));
        generators.add(nextGenerator);
        lastGenerator = nextGenerator;
      }
    }
    return (GaloisPolynomial) generators.get(degree);
  }

  public void encode(int[] toEncode, int ecBytes) {
    if (ecBytes == 0) {
      throw new IllegalArgumentException("No error correction bytes");
    }
    int dataBytes = toEncode.length - ecBytes;
    if (dataBytes <= 0) {
      throw new IllegalArgumentException("No data bytes provided");
    }
    GaloisPolynomial generator = buildGenerator(ecBytes);
    int[] infoCoefficients = new int[dataBytes];
    System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
    GaloisPolynomial info = new GaloisPolynomial(generatorPolys, infoCoefficients);
    // Shifting the data up by ecBytes degrees leaves ecBytes free low positions that the remainder
    // fills.
    info = info.multiplyByMonomial(ecBytes, 1);
    GaloisPolynomial[] divide = info.divide(generator);

    int[] remainder = divide[1].getCoefficients();
    // The remainder can come out shorter than ecBytes once leading zeros are trimmed; with ecBytes
    // 4 and a remainder of length 2, two zeros are written first, then the two remainder values.
    int numZeroCoefficients = ecBytes - remainder.length;
    for (int i = 0; i < numZeroCoefficients; i++) {
      toEncode[dataBytes + i] = 0;
    }
    System.arraycopy(remainder, 0, toEncode, dataBytes + numZeroCoefficients, remainder.length);
  }
}
