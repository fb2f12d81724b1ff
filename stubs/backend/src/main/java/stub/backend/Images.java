// Stand-in for the app's backend (api.finance.example): PNG pictures it serves (image codes, banners),
// written for this project; not the real server's code. Digits are drawn from a small bitmap font, so no
// system fonts are needed.
package stub.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.Random;

import javax.imageio.ImageIO;

final class Images {
    /** 3x5 glyphs of the digits 0-9, rows top to bottom. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** The image code as a base64 PNG, as the password and real-name screens decode it. */
    static String captchaBase64(String code) {
        Random r = new Random();
        BufferedImage img = new BufferedImage(24 * code.length() + 16, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(r.nextInt(200), r.nextInt(200), r.nextInt(200)));
            g.drawLine(r.nextInt(img.getWidth()), r.nextInt(40), r.nextInt(img.getWidth()), r.nextInt(40));
        }
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(r.nextInt(120), r.nextInt(120), 60 + r.nextInt(120)));
            drawDigit(g, code.charAt(i) - '0', 10 + 24 * i, 6 + r.nextInt(6), 5);
        }
        g.dispose();
        return Base64.getEncoder().encodeToString(png(img));
    }

    /** A banner picture: a colour band from its name, with the digits of the name drawn on it. */
    static byte[] banner(String name) {
        BufferedImage img = new BufferedImage(640, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, 640, 240);
        g.setColor(Color.WHITE);
        String digits = name.replaceAll("\\D", "");
        for (int i = 0; i < digits.length() && i < 8; i++) drawDigit(g, digits.charAt(i) - '0', 40 + 70 * i, 70, 20);
        g.dispose();
        return png(img);
    }

    private static void drawDigit(Graphics2D g, int d, int x, int y, int cell) {
        for (int k = 0; k < 15; k++) {
            if (DIGITS[d].charAt(k) == '1') g.fillRect(x + (k % 3) * cell, y + (k / 3) * cell, cell, cell);
        }
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
