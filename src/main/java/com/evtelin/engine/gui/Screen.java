/*
 * Base class for screens. tick calls actionListener with a button's list index when the left
 * button is clicked over that button. render draws each visible button as a resized sprite with
 * its text. Both methods read engine, which must be assigned before they run. Subclasses call
 * super after their own drawing so that buttons appear on top.
 */
package com.evtelin.engine.gui;

import com.evtelin.engine.Art;
import com.evtelin.engine.Bitmap;
import com.evtelin.engine.Button;
import com.evtelin.engine.Engine;
import com.evtelin.engine.ImageToImage;

import java.awt.Rectangle;
import java.util.ArrayList;

public class Screen 
{
	public ArrayList<Button> buttons = new ArrayList<Button>();
	public Engine engine;
	public void opened(){}
	public void tick(){
		if(buttons != null&&buttons.size()>=0){
			for(int i = 0;i < buttons.size();i++){
				// Hit testing treats the mouse as a 2x2 rectangle at its position.
				if(buttons.get(i).intersects(new Rectangle(this.engine.mouse.x,this.engine.mouse.y,2,2))) 
					if(this.engine.mouse.b0Clicked)
						this.actionListener(i);
			}
		}
		else{
			this.engine.setCurrentScreen(new BSODScreen(new NullPointerException("buttons list == null!")));
		}
	}
	public void render(Bitmap screen){
		if(buttons != null&&buttons.size()>=0){
			for(int i = 0;i < buttons.size();i++){
				if(buttons.get(i).renderMode){
					int x = buttons.get(i).x;
					int y = buttons.get(i).y;
					
					if(buttons.get(i).intersects(new Rectangle(this.engine.mouse.x,this.engine.mouse.y,2,2))) 
						screen.draw(new ImageToImage(Art.i.gui[1][0], buttons.get(i).width,buttons.get(i).height).getResizableledBitmap(),buttons.get(i).x,buttons.get(i).y);
					else 
						screen.draw(new ImageToImage(Art.i.gui[0][0], buttons.get(i).width,buttons.get(i).height).getResizableledBitmap(),x,y);
					
					// For example, a button 60 wide with text "OK" puts the text at x+30-15-2,
					// which is x+13.
					this.engine.font.render(buttons.get(i).text,x+buttons.get(i).width/2-15-buttons.get(i).text.length(),y+buttons.get(i).height/2-5,screen);
				}
			}
		}
		else{
			this.engine.setCurrentScreen(new BSODScreen(new NullPointerException("buttons list == null!")));
		}
	}
	public void actionListener(int id){
		
	}
}
