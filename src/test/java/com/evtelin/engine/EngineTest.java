/*
 * Drives the engine without a window through step, feeding synthetic mouse events and reading the
 * screen bitmap to check screen changes, selection drawing, button clicks, the blue fallback
 * screen, image scaling and bitmap clipping.
 */
package com.evtelin.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evtelin.engine.gui.DesktopScreen;
import com.evtelin.engine.gui.Screen;
import com.evtelin.engine.gui.WelcomeScreen;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.net.URL;

import org.junit.Test;

public class EngineTest
{
	private Engine engine = new Engine();
	private int clicked = -1;

	private MouseEvent event(int id, int x, int y)
	{
		// Coordinates are multiplied by SCALE so Mouse's division gives back the requested bitmap
		// pixel.
		return new MouseEvent(new Canvas(), id, 0, 0, x * Engine.SCALE, y * Engine.SCALE, 1, false, MouseEvent.BUTTON1);
	}

	private int pixel(int x, int y)
	{
		return this.engine.screen.pixels[x + y * Engine.WIDTH];
	}

	/**
	 * Scans the half-open rectangle for any white pixel, the colour Font draws with.
	 */
	private boolean lit(int x0, int y0, int x1, int y1)
	{
		for(int y = y0; y < y1; y++)
			for(int x = x0; x < x1; x++)
				if(this.pixel(x, y) == Color.WHITE.getRGB())
					return true;
		return false;
	}

	@Test
	public void welcomeScreenMovesOnToDesktop()
	{
		this.engine.setCurrentScreen(new WelcomeScreen());
		// After 150 steps the welcome background must still show; two more steps must reach the
		// desktop.
		for(int i = 0; i < 150; i++)
			this.engine.step();
		assertEquals(Art.i.welcome_background.pixels[0], this.pixel(0, 0));
		this.engine.step();
		this.engine.step();
		assertEquals(Art.i.desktop_background.pixels[0], this.pixel(0, 0));
	}

	@Test
	public void desktopDrawsSelectionBoxUntilRelease()
	{
		this.engine.setCurrentScreen(new DesktopScreen());
		// Pressing at (100,80) and dragging to (40,20) should outline the rectangle between them.
		this.engine.mouse.mousePressed(this.event(MouseEvent.MOUSE_PRESSED, 100, 80));
		this.engine.step();
		this.engine.mouse.mouseDragged(this.event(MouseEvent.MOUSE_DRAGGED, 40, 20));
		this.engine.step();
		int blue = new Color(0, 177, 255).getRGB();
		assertEquals(blue, this.pixel(40, 20));
		assertEquals(blue, this.pixel(100, 80));
		// (70,80) lies on the bottom edge between corners, while (70,50) is inside and must stay
		// background, so only an outline is drawn.
		assertEquals(blue, this.pixel(70, 80));
		assertEquals(Art.i.desktop_background.pixels[0], this.pixel(70, 50));
		// Releasing must remove the box on the next step.
		this.engine.mouse.mouseReleased(this.event(MouseEvent.MOUSE_RELEASED, 40, 20));
		this.engine.step();
		assertEquals(Art.i.desktop_background.pixels[0], this.pixel(40, 20));
	}

	@Test
	public void clickOnButtonCallsActionListenerWithItsPosition()
	{
		Screen screen = new Screen()
		{
			@Override
			public void actionListener(int id)
			{
				clicked = id;
			}
		};
		screen.buttons.add(new Button("Start", 10, 10, 100, 20));
		screen.buttons.add(new Button("Stop", 10, 40, 100, 20));
		this.engine.setCurrentScreen(screen);
		// (20,50) falls inside the second button, which spans y 40 to 59, so the listener must
		// receive 1.
		this.engine.mouse.mousePressed(this.event(MouseEvent.MOUSE_PRESSED, 20, 50));
		this.engine.step();
		assertEquals(1, this.clicked);
		// Just inside the first button's corner, the first GUI tile's corner pixel must appear,
		// and the label must light pixels in the button.
		assertEquals(Art.i.gui[0][0].getRGB(0, 0), this.pixel(11, 11));
		assertTrue(this.lit(40, 15, 70, 26));
	}

	@Test
	public void nullButtonsOpenBlueScreenThatGoesBackToWelcome()
	{
		Screen screen = new Screen();
		// With no button list, the screen must fall back to a blue screen showing text.
		screen.buttons = null;
		this.engine.setCurrentScreen(screen);
		this.engine.step();
		assertEquals(Color.blue.getRGB(), this.pixel(200, 100));
		assertTrue(this.lit(0, 0, 100, 11));
		// Jumping ticks forward lets the next steps reach the switch back to the welcome screen.
		this.engine.ticks = 420;
		this.engine.step();
		this.engine.step();
		assertEquals(Art.i.welcome_background.pixels[0], this.pixel(0, 0));
	}

	@Test
	public void imageToImageScalesAndGivesNullForUnreadableUrl() throws Exception
	{
		Bitmap bitmap = new ImageToImage(Art.i.gui[0][0], 40, 24).getResizableledBitmap();
		assertEquals(40 * 24, bitmap.pixels.length);
		// The 16x16 tile must yield a 40x24 bitmap whose last pixel equals the tile's first.
		assertEquals(Art.i.gui[0][0].getRGB(0, 0), bitmap.pixels[40 * 24 - 1]);
		assertNull(ImageToImage.getURLToImage(new URL("file:/missing.png")));
	}

	@Test
	public void bitmapClipsAtEdgesAndSkipsTransparentPixels()
	{
		Bitmap target = new Bitmap(4, 3);
		Bitmap source = new Bitmap(3, 3);
		source.clear(-1);
		source.pixels[4] = 0;
		target.draw(source, 2, -1);
		target.box(-1, 1, 1, 5, 7);
		// Source rows 1 and 2 land on target rows 0 and 1 at x 2 and 3, with the zero-alpha centre
		// skipped; the box then sets (0,1), (1,1) and (1,2) to 7, with every other part of it off
		// the bitmap.
		assertArrayEquals(new int[] {0, 0, -1, 0, 7, 7, -1, -1, 0, 7, 0, 0}, target.pixels);
	}
}
