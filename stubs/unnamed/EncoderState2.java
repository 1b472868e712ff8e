// Stand-in for the barcode library's Data Matrix encoder context: the message, the position
// reached, the codewords written so far, the symbol that fits them and the next encodation.
package unnamed;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

public final class EncoderState2 {
    public final String message;
    public int pos;
    public final StringBuilder codewords = new StringBuilder();
    public SymbolInfo symbolInfo;
    public int newEncoding = -1;

    public EncoderState2(String message) {
        this.message = message;
    }

    public boolean hasMoreCharacters() {
        return pos < message.length();
    }

    public char currentChar() {
        return message.charAt(pos);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    /** Looks up the smallest symbol that holds len codewords, unless the current one already does. */
    public void updateSymbolInfo(int len) {
        if (symbolInfo == null || len > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(len);
        }
    }
}
