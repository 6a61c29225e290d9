/*
 * Lays out a text block for letter-size pages, sends it to a printer after a page-setup dialog,
 * and builds a scrollable on-screen preview. format splits the text into lines of at most 65
 * characters and counts the pages. Both print, called by the printer job, and the preview canvas
 * cut the same content array into page slices and draw them through drawContents. The preview's
 * current page is kept on the frame and advanced by mouse clicks on the canvas.
 */
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Print3 extends JFrame implements Printable{
	MyCanvas myC;
	int pagenum;
	int maxPageNum;
	//standard letter size paper: 8.5' x 11' = 72 * 8.5 x 72 * 11
	//one point = 1/72 inch, 28.3465 points to a centimeter.
	int pageWidth = 612; int pageHeight = 792;
	int xmargin = 72, ymargin = 72;
	/**
	 * (792 - 144) / 10 - 1 = 63 lines per page at a 10-point line height.
	 */
	int linesEachPage = (pageHeight - 2 * ymargin) / 10 - 1;
	int charsEachLine = 65;
	int fontHeight=10;
	Font textFont =  new Font("Monospaced",Font.PLAIN,fontHeight);
	int totalPages;
	String[] content;

	public Print3(String s){
		format(s);
		Toolkit kit = Toolkit.getDefaultToolkit();
		Dimension d = kit.getScreenSize();
		int height = d.height;
		int width = d.width;
		setSize(width*4/5+10, height*4/5);
		setLocation(100,60);
		setIconImage(kit.getImage("icon.gif"));
		setTitle("Printing");



		JPanel contentPane = (JPanel)getContentPane();
		myC = new MyCanvas(this);
		ScrollPane sp = new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
		sp.add(myC);
		contentPane.add(sp,BorderLayout.CENTER);
		// The page dialog and printing run here, while this frame is not yet visible.
		printContents();
	}

	public void format(String s){
		Vector v = new Vector();
		// StringTokenizer skips empty tokens, so blank lines in the text do not appear in the
		// output.
		StringTokenizer token = new StringTokenizer(s,"\n");
		String lineString = null;


		while (token.hasMoreTokens()) {
			lineString = token.nextToken();
			int count = 0;
			while (lineString.length()-count>0){
				// Long lines are cut into fixed-width pieces: a 150-character line gives pieces of
				// 65, 65 and 20 characters.
				String linesub = lineString.substring(count, count+Math.min(lineString.length()-count,charsEachLine));
				v.addElement(linesub);
				count += charsEachLine;
			}
		}
		content = new String[v.size()];
		for (int i = 0; i< v.size(); i++)
			content[i] = (String)v.get(i);
		//count the pages!!
		maxPageNum = v.size()/linesEachPage;
		// This rounds the page count up: 130 lines give 130 / 63 = 2, and 126 < 130 makes it 3.
		// Empty text gives 0 pages.
		if (v.size()>maxPageNum*linesEachPage)
			maxPageNum ++;
		//content is ready to print
	}

	public int print(Graphics g,PageFormat pageFormat, int pageIndex){

		// The printer job keeps asking for pages until this returns NO_SUCH_PAGE.
		if (pageIndex >= maxPageNum) return Printable.NO_SUCH_PAGE;

		Graphics2D g2 = (Graphics2D)g;

		// The last page gets a shorter array: page index 2 of 130 lines gets min(63, 130 - 126) =
		// 4 lines.
		String[] pageLines = new String[Math.min(linesEachPage,content.length-pageIndex*linesEachPage)];
		for (int i=linesEachPage*pageIndex; i<Math.min(content.length, linesEachPage*pageIndex+linesEachPage);i++)
			pageLines[i-linesEachPage*pageIndex] = content[i];

		drawContents(g2,pageLines,pageIndex);
		return Printable.PAGE_EXISTS;
	}

	public void drawContents(Graphics2D g2, String[] lines, int pageIndex){
		// The first baseline sits at (92, 87) with the 72-point margins, and each further line is
		// 10 points lower.
		int x = xmargin+2*fontHeight;
		int y = ymargin+fontHeight*2 - fontHeight/2;

		g2.setFont(textFont);

		for (int i=0; i<lines.length;i++){
			g2.drawString(lines[i],x,y);
			y += fontHeight;
		}
	}

	public void printContents(){
		PrinterJob printerJob = PrinterJob.getPrinterJob();
		Paper paper = new Paper();
		PageFormat pageFormat = printerJob.defaultPage();
		paper.setSize(pageFormat.getWidth(),pageFormat.getHeight());
		paper.setImageableArea(xmargin,ymargin,pageFormat.getWidth()-xmargin,pageFormat.getHeight()-ymargin);
		pageFormat.setPaper(paper);
		PageFormat chosen = printerJob.pageDialog(pageFormat);
		// pageDialog returns the same object when the user cancels, so printing only goes ahead
		// after the dialog is confirmed.
		if (chosen == pageFormat) return;
		printerJob.setPrintable(this, chosen);
		try{
			printerJob.print();
		}
		catch (PrinterException e){
			System.err.println(e);
		}
	}


	/**
	 * Preview surface sized to one page in points. Each click shows the next page and wraps back
	 * to the first page after the last.
	 */
	public static class MyCanvas extends Canvas{
		final Print3 p;
		public MyCanvas(final Print3 p){
			this.p = p;
			canvasW = p.pageWidth;
			canvasH = p.pageHeight;
			paintNum = 0;
			setSize(new Dimension(canvasW, canvasH));
			addMouseListener(new MouseListener(){
				public void mouseClicked(MouseEvent e){
					p.pagenum ++;
					// With zero pages the number stays at 0, and paint then draws nothing.
					if (p.pagenum >=p. maxPageNum)
					p.pagenum =0;
					MyCanvas.this.repaint();
				}
				public void mouseEntered(MouseEvent e){return;}
				public void mouseExited(MouseEvent e){return;}
				public void mousePressed(MouseEvent e){return;}
				public void mouseReleased(MouseEvent e){return;}
			});
		}

		public void paint(Graphics g){
			if (p.pagenum < p.maxPageNum){
			String[] pageLines = new String[Math.min(p.linesEachPage, p.content.length-p.pagenum*p.linesEachPage)];
			for (int i=p.linesEachPage*p.pagenum; i<Math.min(p.content.length, p.linesEachPage*p.pagenum+p.linesEachPage);i++)
				pageLines[i-p.linesEachPage*p.pagenum] = p.content[i];
			Graphics2D g2 = (Graphics2D)g;
			// Draws the page into an offscreen image first and copies it to the screen in one
			// step.
			BufferedImage bi = (BufferedImage)createImage(canvasW, canvasH);
			Graphics2D big = bi.createGraphics();
			p.drawContents(big,pageLines,p.pagenum);
			g2.drawImage(bi,0,0,this);
			}
		}
		/**
		 * Skips AWT's default clearing of the background, because the offscreen image covers the
		 * whole canvas.
		 */
		public void update(Graphics g){
			paint(g);
		}
		int canvasW;
		int canvasH;
		int paintNum;
		Label[] canvasPageLbs;
	}
	public static void main(String[] arg){
	}
}
