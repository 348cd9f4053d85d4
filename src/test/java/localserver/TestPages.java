package localserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Test images: a white page with the given lines in black (a blank page for none).
 */
public final class TestPages {
    private TestPages() {
    }

    public static File draw(String... lines) throws Exception {
        BufferedImage image = new BufferedImage(900, 120 + 80 * lines.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 44));
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 40, 100 + 80 * i);
        }
        g.dispose();
        File file = File.createTempFile("page", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }
}
