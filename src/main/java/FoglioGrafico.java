/*
 * Draws a chart of saved sessions on an AWT canvas, reading all its data from the static fields of
 * GraficoSalvataggi, which must be filled before the first paint. Each paint recomputes both
 * scales, pixels per day from the day count and pixels per unit from the highest and lowest daily
 * average. It then draws axes, legend, date and value labels at eighths of the plot, a yellow
 * grid, the red line of daily averages and the blue line of daily session counts. Y grows
 * downward, so values are drawn by subtracting from y0.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class FoglioGrafico extends Canvas 
{

	Point puntoCorrente, puntoPrecedente;



	/**
	 * Pixel origin: x0 leaves room on the left for value labels, and y0 is the x axis, with date
	 * labels and legend drawn below it.
	 */
	static final int x0 = 60;
	static final int y0 = 630;

	/**
	 * Static, so shared by every instance; both are recomputed at each paint, dY as pixels per
	 * unit of average.
	 */
	static int dX = 5;
	static double dY = 5;


	public void FoglioGrafico()
	{



	}

	public void paint(Graphics g)
	{
		this.setBackground(new Color(160,255,160));
		puntoCorrente = new Point(20,400);
		puntoPrecedente = new Point(20,400);



		// Fewer days get wider spacing: e.g. 30 days falls under 40, so dX = 22 and the plot is
		// 660 px wide; 440 days or more get 1 px each.
		if(GraficoSalvataggi.giorniTotali < 10)
		{
			dX = 90;
		}
		else if(GraficoSalvataggi.giorniTotali < 20)
		{
			dX = 45;
		}
		else if(GraficoSalvataggi.giorniTotali < 40)
		{
			dX = 22;
		}
		else if(GraficoSalvataggi.giorniTotali < 60)
		{
			dX = 15;
		}
		else if(GraficoSalvataggi.giorniTotali < 80)
		{
			dX = 11;
		}
		else if(GraficoSalvataggi.giorniTotali < 100)
		{
			dX = 9;
		}
		else if(GraficoSalvataggi.giorniTotali < 130)
		{
			dX = 6;
		}
		else if(GraficoSalvataggi.giorniTotali < 160)
		{
			dX = 5;
		}
		else if(GraficoSalvataggi.giorniTotali < 200)
		{
			dX = 4;
		}
		else if(GraficoSalvataggi.giorniTotali < 250)
		{
			dX = 3;
		}
		else if(GraficoSalvataggi.giorniTotali < 320)
		{
			dX=2;
		}
		else if(GraficoSalvataggi.giorniTotali < 380)
		{
			dX = 2;
		}
		else if(GraficoSalvataggi.giorniTotali < 440)
		{
			dX = 2;
		}
		else
		{
			dX = 1;
		}


		//TROVA LA MEDIA + ALTA E LA + BASSA
		double mediaPiuAlta = 0;
		double mediaPiuBassa;

		// The maximum starts at 0, so only positive averages raise it; NaN entries fail every
		// comparison and are ignored.
		for(int i=0; i<GraficoSalvataggi.mediaDelGiorno.length; i++)
		{
			if(GraficoSalvataggi.mediaDelGiorno[i] > mediaPiuAlta)
			{
				mediaPiuAlta = GraficoSalvataggi.mediaDelGiorno[i];
			}
		}
		// With modalitaGrafico 1 the lowest positive average becomes the bottom of the scale;
		// otherwise it stays 0, since no value is both below 0 and above 0.
		if(Cronometro.modalitaGrafico==1)
		{
			mediaPiuBassa = 999999;
		}
		else
		{
			mediaPiuBassa = 0;
		}

		for(int i=0; i<GraficoSalvataggi.mediaDelGiorno.length; i++)
		{
			if(GraficoSalvataggi.mediaDelGiorno[i] < mediaPiuBassa && GraficoSalvataggi.mediaDelGiorno[i]>0)
			{
				mediaPiuBassa = GraficoSalvataggi.mediaDelGiorno[i];
			}
		}
		// Fits the range to the full height: averages from 20 to 50 give dY = 630/30 = 21 px per
		// unit. If no average is above the bottom, dY is 1 so there is no division by zero.
		dY = mediaPiuAlta > mediaPiuBassa ? y0/(mediaPiuAlta-mediaPiuBassa) : 1;


		g.drawLine(x0, y0, 5000, y0);
		g.drawLine(x0, 0, x0, y0);
		g.setColor(Color.red);g.drawString("Rosso = Media                                                                                                    Red = Average",80,662);
		g.setColor(Color.blue);g.drawString("Blu = Numero Sessioni Fatte                                                                           Blue = Executed Sessions Number",80,687);



		GregorianCalendar dataUsata = new GregorianCalendar();


		dataUsata.set(GraficoSalvataggi.dataIniziale.getYear(), GraficoSalvataggi.dataIniziale.getMonth(), GraficoSalvataggi.dataIniziale.getDate());


		//Scrive le date
		g.setColor(Color.black);
		// First and last dates sit at the plot's ends, 12 px under the axis; Date months are
		// 0-based, hence the +1.
		g.drawString(String.valueOf(GraficoSalvataggi.dataIniziale.getDate())+"/"+String.valueOf(GraficoSalvataggi.dataIniziale.getMonth()+1), x0, 642);
		g.drawString(String.valueOf(GraficoSalvataggi.dataFinale.getDate())+"/"+String.valueOf(GraficoSalvataggi.dataFinale.getMonth()+1), GraficoSalvataggi.giorniTotali*dX +x0, 642);


		// Each step advances the lenient calendar giorniTotali/8 whole days, rolling past the
		// year's end when needed, and labels the next eighth. The day step is truncated while x is
		// not: 20 days give 2-day steps but x steps of 20*22/8 = 55 px.
		dataUsata.set(Calendar.DAY_OF_YEAR, dataUsata.get(Calendar.DAY_OF_YEAR)+GraficoSalvataggi.giorniTotali/8);
		g.drawString(String.valueOf(dataUsata.get(Calendar.DAY_OF_MONTH))+"/"+String.valueOf(dataUsata.get(Calendar.MONTH)+1), GraficoSalvataggi.giorniTotali*dX/8 +x0, 642);
		dataUsata.set(Calendar.DAY_OF_YEAR, dataUsata.get(Calendar.DAY_OF_YEAR)+GraficoSalvataggi.giorniTotali/8);
		g.drawString(String.valueOf(dataUsata.get(Calendar.DAY_OF_MONTH))+"/"+String.valueOf(dataUsata.get(Calendar.MONTH)+1), GraficoSalvataggi.giorniTotali*dX*2/8 +x0, 642);
		dataUsata.set(Calendar.DAY_OF_YEAR, dataUsata.get(Calendar.DAY_OF_YEAR)+GraficoSalvataggi.giorniTotali/8);
		g.drawString(String.valueOf(dataUsata.get(Calendar.DAY_OF_MONTH))+"/"+String.valueOf(dataUsata.get(Calendar.MONTH)+1), GraficoSalvataggi.giorniTotali*dX*3/8 +x0, 642);
		dataUsata.set(Calendar.DAY_OF_YEAR, dataUsata.get(Calendar.DAY_OF_YEAR)+GraficoSalvataggi.giorniTotali/8);
		g.drawString(String.valueOf(dataUsata.get(Calendar.DAY_OF_MONTH))+"/"+String.valueOf(dataUsata.get(Calendar.MONTH)+1), GraficoSalvataggi.giorniTotali*dX*4/8 +x0, 642);
		dataUsata.set(Calendar.DAY_OF_YEAR, dataUsata.get(Calendar.DAY_OF_YEAR)+GraficoSalvataggi.giorniTotali/8);
		g.drawString(String.valueOf(dataUsata.get(Calendar.DAY_OF_MONTH))+"/"+String.valueOf(dataUsata.get(Calendar.MONTH)+1), GraficoSalvataggi.giorniTotali*dX*5/8 +x0, 642);
		dataUsata.set(Calendar.DAY_OF_YEAR, dataUsata.get(Calendar.DAY_OF_YEAR)+GraficoSalvataggi.giorniTotali/8);
		g.drawString(String.valueOf(dataUsata.get(Calendar.DAY_OF_MONTH))+"/"+String.valueOf(dataUsata.get(Calendar.MONTH)+1), GraficoSalvataggi.giorniTotali*dX*6/8 +x0, 642);
		dataUsata.set(Calendar.DAY_OF_YEAR, dataUsata.get(Calendar.DAY_OF_YEAR)+GraficoSalvataggi.giorniTotali/8);
		g.drawString(String.valueOf(dataUsata.get(Calendar.DAY_OF_MONTH))+"/"+String.valueOf(dataUsata.get(Calendar.MONTH)+1), GraficoSalvataggi.giorniTotali*dX*7/8 +x0, 642);







		//Medie
		g.drawString(String.valueOf(mediaPiuBassa), 1, 633);
		// Labels each eighth of the range 3 px below its grid line; since the range times dY
		// equals y0, the top label lands at y = 3.
		g.drawString(String.valueOf(Vari.accorciaInStringa(((mediaPiuAlta-mediaPiuBassa)/8)+mediaPiuBassa)), 1, (int)(633-((mediaPiuAlta-mediaPiuBassa)*dY/8)));
		g.drawString(String.valueOf(Vari.accorciaInStringa((((mediaPiuAlta-mediaPiuBassa)*2)/8)+mediaPiuBassa)), 1,(int)(633-((mediaPiuAlta-mediaPiuBassa)*dY*2/8d)));
		g.drawString(String.valueOf(Vari.accorciaInStringa((((mediaPiuAlta-mediaPiuBassa)*3)/8)+mediaPiuBassa)), 1, (int)(633-((mediaPiuAlta-mediaPiuBassa)*dY*3/8d)));
		g.drawString(String.valueOf(Vari.accorciaInStringa((((mediaPiuAlta-mediaPiuBassa)*4)/8)+mediaPiuBassa)), 1, (int)(633-((mediaPiuAlta-mediaPiuBassa)*dY*4/8d)));
		g.drawString(String.valueOf(Vari.accorciaInStringa((((mediaPiuAlta-mediaPiuBassa)*5)/8)+mediaPiuBassa)), 1, (int)(633-((mediaPiuAlta-mediaPiuBassa)*dY*5/8d)));
		g.drawString(String.valueOf(Vari.accorciaInStringa((((mediaPiuAlta-mediaPiuBassa)*6)/8)+mediaPiuBassa)), 1, (int)(633-((mediaPiuAlta-mediaPiuBassa)*dY*6/8d)));
		g.drawString(String.valueOf(Vari.accorciaInStringa((((mediaPiuAlta-mediaPiuBassa)*7)/8)+mediaPiuBassa)), 1, (int)(633-((mediaPiuAlta-mediaPiuBassa)*dY*7/8d)));
		g.drawString(String.valueOf(Vari.accorciaInStringa(mediaPiuAlta)), 1, (int)(633-((mediaPiuAlta-mediaPiuBassa)*dY )));




		//Scrive le linee delle medie
		g.setColor(Color.yellow);
		g.drawLine(x0, (int)(y0-((mediaPiuAlta-mediaPiuBassa)*dY*1/8d)), x0+ GraficoSalvataggi.giorniTotali*dX , (int)(y0-((mediaPiuAlta-mediaPiuBassa)*dY*1/8d)));
		g.drawLine(x0, (int)(y0-((mediaPiuAlta-mediaPiuBassa)*dY*2/8d)), x0+ GraficoSalvataggi.giorniTotali*dX , (int)(y0-((mediaPiuAlta-mediaPiuBassa)*dY*2/8d)));
		g.drawLine(x0, (int)(y0-((mediaPiuAlta-mediaPiuBassa)*dY*3/8d)), x0+ GraficoSalvataggi.giorniTotali*dX , (int)(y0-((mediaPiuAlta-mediaPiuBassa)*dY*3/8d)));
		g.drawLine(x0, (int)(y0-((mediaPiuAlta-mediaPiuBassa)*dY*4/8d)), x0+ GraficoSalvataggi.giorniTotali*dX , (int)(y0-((mediaPiuAlta-mediaPiuBassa)*dY*4/8d)));
		g.drawLine(x0, (int)(y0-((mediaPiuAlta-mediaPiuBassa)*dY*5/8d)), x0+ GraficoSalvataggi.giorniTotali*dX , (int)(y0-((mediaPiuAlta-mediaPiuBassa)*dY*5/8d)));
		g.drawLine(x0, (int)(y0-((mediaPiuAlta-mediaPiuBassa)*dY*6/8d)), x0+ GraficoSalvataggi.giorniTotali*dX , (int)(y0-((mediaPiuAlta-mediaPiuBassa)*dY*6/8d)));
		g.drawLine(x0, (int)(y0-((mediaPiuAlta-mediaPiuBassa)*dY*7/8d)), x0+ GraficoSalvataggi.giorniTotali*dX , (int)(y0-((mediaPiuAlta-mediaPiuBassa)*dY*7/8d)));
		g.drawLine(x0, (int)(y0-((mediaPiuAlta-mediaPiuBassa)*dY*8/8d)), x0+ GraficoSalvataggi.giorniTotali*dX , (int)(y0-((mediaPiuAlta-mediaPiuBassa)*dY*8/8d)));





		// Vertical grid lines, still yellow, at each eighth of the plot width over the date
		// labels.
		g.drawLine(GraficoSalvataggi.giorniTotali*dX *1/8 +x0,y0, GraficoSalvataggi.giorniTotali*dX *1/8 +x0, 0);
		g.drawLine(GraficoSalvataggi.giorniTotali*dX *2/8 +x0,y0, GraficoSalvataggi.giorniTotali*dX *2/8 +x0, 0);
		g.drawLine(GraficoSalvataggi.giorniTotali*dX *3/8 +x0,y0, GraficoSalvataggi.giorniTotali*dX *3/8 +x0, 0);
		g.drawLine(GraficoSalvataggi.giorniTotali*dX *4/8 +x0,y0, GraficoSalvataggi.giorniTotali*dX *4/8 +x0, 0);
		g.drawLine(GraficoSalvataggi.giorniTotali*dX *5/8 +x0,y0, GraficoSalvataggi.giorniTotali*dX *5/8 +x0, 0);
		g.drawLine(GraficoSalvataggi.giorniTotali*dX *6/8 +x0,y0, GraficoSalvataggi.giorniTotali*dX *6/8 +x0, 0);
		g.drawLine(GraficoSalvataggi.giorniTotali*dX *7/8 +x0,y0, GraficoSalvataggi.giorniTotali*dX *7/8 +x0, 0);
		g.drawLine(GraficoSalvataggi.giorniTotali*dX *8/8 +x0,y0, GraficoSalvataggi.giorniTotali*dX *8/8 +x0, 0);





		//STAMPA LA LINEA DELLE MEDIE			ROSSO
		puntoPrecedente = new Point(x0,(int)(y0-((GraficoSalvataggi.mediaDelGiorno[0]-mediaPiuBassa)*dY)));

		// The red line starts at day 0 and joins each later drawn point to the previous one, so
		// skipped days are bridged by one straight segment.
		puntoCorrente = puntoPrecedente;

		System.out.println(GraficoSalvataggi.giorniTotali);
		g.setColor(Color.red);
		for(int i=1; i<GraficoSalvataggi.mediaDelGiorno.length; i++)
		{

			// Zero and NaN (a day whose files had no positive average) fail this test.
			if(GraficoSalvataggi.mediaDelGiorno[i] > 0)
			{
				puntoPrecedente = puntoCorrente;

				puntoCorrente = new Point(x0+i*dX,(int)(y0-((GraficoSalvataggi.mediaDelGiorno[i]-mediaPiuBassa)*dY)));
				g.drawLine((int)puntoPrecedente.getX(),(int)puntoPrecedente.getY(),(int)puntoCorrente.getX(),(int)puntoCorrente.getY());
			}

		}



		//STAMPA LA LINEA DELLE SESSIONI			BLU
		g.setColor(Color.blue);
		// Session counts ignore dY: each session is 15 px, so 3 sessions sit 45 px above the axis.
		// Every day is plotted, so days without files drop to the axis.
		puntoCorrente = new Point(x0,y0-GraficoSalvataggi.sessioneDelGiorno[0]*15);
		for(int i=1; i<GraficoSalvataggi.sessioneDelGiorno.length; i++)
		{

			puntoPrecedente = puntoCorrente;



			puntoCorrente = new Point(x0+i*dX,y0-GraficoSalvataggi.sessioneDelGiorno[i]*15);
			g.drawLine((int)puntoPrecedente.getX(),(int)puntoPrecedente.getY(),(int)puntoCorrente.getX(),(int)puntoCorrente.getY());
		}




	}

	/**
	 * repaint only schedules a later paint on the AWT event thread, which then reads the current
	 * static data.
	 */
	public void redraw()
	{
		repaint();
	}  




}
