/*
 * Runs the program: main opens a window three times the bitmap size, then loops about 60 times a
 * second, each pass calling step to tick and render the current screen into a 320x240 bitmap and
 * stretching that onto the canvas. step holds the Mouse lock, so listener threads cannot change
 * the pointer mid-frame, and clears the one-tick click flags afterwards. Screens receive their
 * engine reference before opened runs.
 */
package com.evtelin.engine;

import com.evtelin.engine.gui.Screen;
import com.evtelin.engine.gui.WelcomeScreen;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.concurrent.locks.LockSupport;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.swing.JFrame;

public class Engine
{
	public static final int WIDTH = 320;
	public static final int HEIGHT = 240;
	public static final int SCALE = 3;

	public Font font = new Font();
	public Mouse mouse = new Mouse();
	public int ticks;
	public Bitmap screen = new Bitmap(WIDTH, HEIGHT);
	private Screen currentScreen;

	public void setCurrentScreen(Screen screen)
	{
		// Set before opened so a screen can use the engine from its first call.
		screen.engine = this;
		this.currentScreen = screen;
		screen.opened();
	}

	/**
	 * One tick and render into the screen bitmap; needs no window.
	 */
	public void step()
	{
		// Mouse's handlers are synchronized on the same object, so a press cannot land between the
		// tick and the flag reset and be lost.
		synchronized(this.mouse)
		{
			this.ticks++;
			this.currentScreen.tick();
			this.currentScreen.render(this.screen);
			this.mouse.b0Clicked = false;
			this.mouse.b0Released = false;
		}
	}

	/**
	 * True when a network interface other than loopback is up.
	 */
	public static boolean checkNetwork()
	{
		// A SocketException is swallowed, so a failed query reports no network.
		try
		{
			for(NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces()))
				if(network.isUp() && !network.isLoopback())
					return true;
		}
		catch(SocketException e)
		{
		}
		return false;
	}

	public static void playSound(String name)
	{
		// Each sound loads and plays on its own thread so the caller is not blocked; the listener
		// closes the clip when playback stops, freeing its line.
		new Thread(() -> {
			try
			{
				Clip clip = AudioSystem.getClip();
				clip.addLineListener(e -> {
					if(e.getType() == LineEvent.Type.STOP)
						clip.close();
				});
				clip.open(AudioSystem.getAudioInputStream(Engine.class.getResource("/" + name)));
				clip.start();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}).start();
	}

	public static void main(String[] args)
	{
		Engine engine = new Engine();
		Canvas canvas = new Canvas();
		canvas.setPreferredSize(new Dimension(WIDTH * SCALE, HEIGHT * SCALE));
		canvas.addMouseListener(engine.mouse);
		canvas.addMouseMotionListener(engine.mouse);
		JFrame frame = new JFrame();
		frame.add(canvas);
		frame.pack();
		frame.setResizable(false);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);

		// TYPE_INT_RGB ignores the alpha byte, so the bitmap's ints copy straight in.
		BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		engine.setCurrentScreen(new WelcomeScreen());
		for(long next = System.nanoTime();;)
		{
			// The deadline advances by a fixed 16666666 ns from the first one rather than from
			// now, so a late frame is followed by a shorter wait; parkNanos returns at once when
			// the difference is negative.
			next += 1000000000L / 60;
			engine.step();
			image.setRGB(0, 0, WIDTH, HEIGHT, engine.screen.pixels, 0, WIDTH);
			Graphics g = canvas.getGraphics();
			g.drawImage(image, 0, 0, WIDTH * SCALE, HEIGHT * SCALE, null);
			g.dispose();
			LockSupport.parkNanos(next - System.nanoTime());
		}
	}
}
